/*
 * Downloads a file with GET and saves it through a StreamDownloader, posting progress over
 * EventBus and storing the outcome in a SimpleResult. copyFrom takes the file path, a resume flag
 * and a list of URL prefixes from a StringRequest. execute joins each prefix with the task URL and
 * tries them in order, stopping at the first success. If none succeeds, it falls back to the bare
 * URL.
 */
package app.world.http;

import android.util.Log;

import qy.world.framework.utils.CollectionUtils;
import app.world.logger.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 下载文件
 * 
 */
public class TaskDownload extends TaskBase {
    /**
     * Both downloaders run the same saveStream; which one is used depends only on
     * Content-Encoding.
     */
    private GzipDownloader gzipDownloader = new GzipDownloader();
    private PlainDownloader downloader = new PlainDownloader();
    private String filePath = null;
    private SimpleResult result = new SimpleResult();
    /** 是否Continue 下载 */
    private boolean resume;
    /** Backup urls */
    private List<String> backupUrls;

    public TaskDownload() {
        super();
    }

    public void setFilePath(String pathString) {
        filePath = pathString;
    }

    @Override
    public void copyFrom(RequestBase task) {
        super.copyFrom(task);
        StringRequest stringRequest = (StringRequest) task;
        setFilePath(stringRequest.name);
        resume = stringRequest.cacheEnabled;
        // The result's content holds the target file path, not the response body.
        result.content = stringRequest.name;
        backupUrls = stringRequest.tags;
    }

    @Override
    public ResultBase getResult() {
        return result;
    }

    @Override
    public void execute() {
        // Example: prefixes [A, B] with URL /f try A/f, then B/f, then /f on its own.
        if (!CollectionUtils.isEmpty(backupUrls)) {
            for (String s : backupUrls) {
                download(s + getUrl());
                if (result.result == ResultBase.Result.Success) {
                    return;
                }
            }
        }
        // With no prefixes, no attempt has been made yet, so the bare URL is tried unless the
        // result already reads Success.
        if ((result.result != ResultBase.Result.Success)) {
            download(getUrl());
        }
    }

    public void download(String url) {
        int statusCode;
        // Reset so an earlier attempt's outcome does not leak into this one.
        result.result = ResultBase.Result.Fail_Unknown;
        Log.d("Robin", "TaskDownload" + ".doDownload" + ", mFilePathString = " + filePath + ", mContinue = " + resume);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectTimeout);
            statusCode = connection.getResponseCode();
            result.statusCode = statusCode;

            final HttpProgress task = new HttpProgress();
            task.tag = result.data;
            task.url = result.url;

            // This branch is empty, so the resume flag has no effect on the request.
            if (resume) {
                // 断点续传未实现
            }
            statusCode = connection.getResponseCode();
            result.statusCode = statusCode;
            if (!isSuccessCode(statusCode)) {
                // 服务器错误
                Log.e("Robin", "TaskDownload" + ".doDownload" + " fail, statusCode = " + statusCode);
                result.result = ResultBase.Result.Fail_Server;
            } else {
                // getContentLength returns -1 when the length is unknown. A file length can never
                // equal -1, so saveStream's check then deletes the file.
                task.totalBytes = connection.getContentLength();
                // Any 2xx other than 206 counts from zero, so saveStream truncates the file rather
                // than appending.
                if (statusCode != HttpURLConnection.HTTP_PARTIAL) {
                    task.downloadedBytes = 0;
                } else {
                    // 断点下载的 Content-Length 只是剩余部分的所以获取实际size
                    task.totalBytes += task.downloadedBytes;
                    // For 206, the remaining length is added to the bytes already counted.
                    // Example: 3000 done plus 7000 remaining gives a total of 10000. An initial
                    // progress event is posted.
                    EventBusPoster.postTask(task);
                }
                // 部分服务器返回的Content-Encoding 字段为 gzip，需要作区别处理。
                String contentEncoding = connection.getContentEncoding();
                // Only the exact value gzip selects the gzip downloader; both branches receive the
                // raw connection stream.
                if (contentEncoding != null && contentEncoding.equals("gzip")) {
                    result.result = gzipDownloader.download(connection.getInputStream(), filePath, task);
                } else {
                    result.result = downloader.download(connection.getInputStream(), filePath, task);
                }
            }
        } catch (Exception e) {
            // Network, file and stream errors all end up here, and the exception is kept in the
            // result.
            result.result = ResultBase.Result.Fail_Exception;
            result.exception = e;
            Logger.error("TaskDownload", "download fail, url = %s, %s", result.url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
