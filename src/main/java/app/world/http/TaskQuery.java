/*
 * Performs a GET on the task URL and stores the body in a FormattedResult, unwrapping it first
 * when the server marks it gzip. Uses its own 10-second connect and read timeouts rather than the
 * shared ones. copyFrom must run first to copy the URL and data and to store the UrlRequest's
 * cache key.
 */
package app.world.http;

import android.util.Log;

import app.world.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * 执行 http query
 * 
 */
public class TaskQuery extends TaskBase {

    /**
     * Http query
     */
    private String query;
    /**
     * Result
     */
    private FormattedResult result = new FormattedResult();
    /**
     * Connection Timeout
     */
    private int connectTimeoutMs = (int) TimeUnit.SECONDS.toMillis(10);
    /**
     * Request Timeout
     */
    private int readTimeoutMs = (int) TimeUnit.SECONDS.toMillis(10);

    public TaskQuery() {
    }

    @Override
    protected void copyFrom(RequestBase task) {
        super.copyFrom(task);
        UrlRequest urlRequest = (UrlRequest) task;
        query = urlRequest.cacheKey;
    }

    @Override
    protected void execute() {
        Logger.debug("TaskQuery", "TaskQuery.begin, url = %s timeout_connection:%d timeout_socket:%d", getUrl(),
                connectTimeoutMs, connectTimeoutMs);

        int statusCode = 0;

        HttpURLConnection connection = null;
        try {
          // Unlike the form tasks, no validity check or backup URL is used; a malformed URL throws
          // and is caught below.
          connection = (HttpURLConnection) new URL(getUrl()).openConnection();
          connection.setRequestMethod("GET");
          connection.setReadTimeout(readTimeoutMs);
          connection.setConnectTimeout(connectTimeoutMs);
          statusCode = connection.getResponseCode();
          result.statusCode = statusCode;
          // The same 2xx test as isSuccessCode: 206 passes, while 301 sets Fail_Server.
          if (statusCode / 100 != 2) {
            result.result = ResultBase.Result.Fail_Server;
          } else {
            String contentEncoding = connection.getContentEncoding();
            // Only the exact lowercase value gzip is unwrapped; any other encoding is read as-is.
            if (contentEncoding != null && contentEncoding.equals("gzip")) {
              result.content = readGzip(connection.getInputStream());
            } else {
              result.content = readStream(connection.getInputStream());
            }

            result.result = ResultBase.Result.Success;
          }
        } catch (Exception e) {
          // Exceptions set Fail_Exception and are kept in the result for the caller.
          result.result = ResultBase.Result.Fail_Exception;
          result.exception = e;
          Logger.error("TaskQuery", "TaskQuery fail, url = %s, e = %s", getUrl(), e);
        } finally {
          if (connection != null) {
            connection.disconnect();
          }
        }
        // Logs the final code, which stays 0 if the request failed before a reply arrived.
        Logger.debug("TaskQuery", "Query complete, statusCode = %d, result = %s", statusCode, result.result);
    }


    /**
     * Wraps the stream for gzip decoding; readStream closes the wrapper, which also closes the
     * underlying stream.
     */
    private String readGzip(InputStream is) throws IOException {
        Log.d("TaskQuery", "Query result is GZip mode");
        GZIPInputStream gzIn = new GZIPInputStream(is);
        return readStream(gzIn);
    }

    @Override
    public ResultBase getResult() {
        return result;
    }
}
