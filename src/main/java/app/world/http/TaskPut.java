/*
 * Sends form fields as a URL-encoded body in an HTTP PUT request and records the outcome in an
 * EmptyResult. copyFrom must run first to load the fields and backup URLs from a MapListRequest.
 * execute tries the primary URL if StringUtils.isValid accepts it. Otherwise it walks the backups
 * until one attempt succeeds.
 */
package app.world.http;

import android.util.Log;

import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.CollectionUtils;
import qy.world.framework.utils.StringUtils;
import app.world.logger.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * 以 PUT 方式提交表单
 */
public class TaskPut extends TaskBase {


  /** Backup urls */
  private HashSet<String> backupUrls = new HashSet<String>();

  /** 提交的表单内容 */
  private Map<String, String> formFields;

  /**
   * Shared by all attempts and overwritten by each, so it reflects the last attempt made.
   */
  private EmptyResult result = new EmptyResult();

  private String payload;

  public TaskPut() {

  }

  @Override
  protected void copyFrom(RequestBase task) {
    super.copyFrom(task);
    MapListRequest request = (MapListRequest) task;
    formFields = request.params;
    payload = request.cacheKey;

    // A request without paths leaves the backup set empty, so an invalid primary URL means no
    // request is sent.
    if (request.paths != null) {
      for (String s : request.paths) {
        backupUrls.add(s);
      }
    }
    Logger.debug("Robin", "TaskPut" + ", mUrl = " + getUrl());
  }

  @Override
  protected void execute() {
    String url = getUrl();

    // 检查 Primary 是否有效，如果有效，执行
    if (StringUtils.isValid(url)) {
      // A valid primary URL ends execute after one attempt, whether or not it succeeds.
      doPut(url);
      return;
    }

    // 尝试 Backup
    if (!CollectionUtils.isEmpty(backupUrls)) {
      // Backups come from StringUtils.combine on the set and itself; the loop stops on the first
      // true from doPut.
      Iterator<String> backups = StringUtils.combine(backupUrls, backupUrls).iterator();
      while (backups.hasNext()) {
        if (doPut(backups.next())) {
            break;
        }
      }
    }
  }

  private boolean doPut(String url) {
    // Reset before each attempt, so a failed attempt never reports an earlier success.
    result.result = ResultBase.Result.Fail_Unknown;
    // 执行 PUT
      int statusCode = 0;
      HttpURLConnection connection = null;
      try {
          Logger.debug(this, "HttpMultipartPost, start to upload");
          URL urlObj = new URL(url);
          connection = (HttpURLConnection) urlObj.openConnection();
          connection.setRequestMethod("PUT");
          connection.setReadTimeout(readTimeout);
          connection.setConnectTimeout(connectTimeout);

          // Required before getOutputStream so the form body can be written.
          connection.setDoOutput(true);
          connection.setRequestProperty("User-Agent-Type", AppContext.getInstance().getUserAgentType());

          // Writing the body before reading the response code makes the fields part of the
          // request.
          connection.getOutputStream().write(buildQuery(formFields, "UTF-8").toString().getBytes());


          statusCode = connection.getResponseCode();
          result.statusCode = statusCode;
          // A non-2xx code such as 404 sets Fail_Server, and the body is not read.
          if (!isSuccessCode(statusCode)) {
              result.result = ResultBase.Result.Fail_Server;
          } else {
              InputStream inputStream = connection.getInputStream();
              result.content = readStream(inputStream);
              Log.d("Robin", "TaskPut" + ".doSubmit" + ", mResult.content = " + result.content);
              inputStream.close();
              result.result = ResultBase.Result.Success;
          }

      } catch (Exception e) {
              e.printStackTrace();
              Logger.error(this, "post failed, %s", e.toString());
      } finally {
              if (connection != null) {
                  connection.disconnect();
              }
      }
      Logger.debug(this, "TaskPut" + ", end to upload, result = %s, statusCode = %d",
              result.result, statusCode);

      // Lets execute stop at the first backup that gets a 2xx reply.
      return result.result == ResultBase.Result.Success;
  }

  public ResultBase getResult() {
    return result;
  }
}
