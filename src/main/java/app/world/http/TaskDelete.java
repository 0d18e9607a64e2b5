/*
 * Sends form fields as a URL-encoded body in an HTTP DELETE request and records the outcome in an
 * ErrorResult. copyFrom must run before execute, because it loads the fields and backup URLs from
 * a ListMapRequest. execute uses the primary URL when StringUtils.isValid accepts it. Otherwise it
 * tries the backup URLs until one succeeds.
 */
package app.world.http;

import android.os.Build;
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
 * 以 DELETE 方式提交表单
 */
public class TaskDelete extends TaskBase {

  /** User-Agent:Android + 操作系统版本 */
  private static final String USER_AGENT = "Android" + Build.VERSION.RELEASE;

  /** Backup urls */
  private HashSet<String> backupUrls = new HashSet<String>();

  /** 提交的表单内容 */
  private Map<String, String> formFields;

  /**
   * One object is reused for every attempt; after execute it holds the last attempt's outcome.
   */
  private ErrorResult result = new ErrorResult();

  private String payload;

  public TaskDelete() {

  }

  @Override
  protected void copyFrom(RequestBase task) {
    super.copyFrom(task);
    ListMapRequest request = (ListMapRequest) task;
    formFields = request.params;
    payload = request.cacheKey;

    // Backups are kept in a HashSet, so duplicates collapse and insertion order is lost.
    if (request.paths != null) {
      for (String s : request.paths) {
        backupUrls.add(s);
      }
    }
    Logger.debug("Robin", "TaskDelete" + ", mUrl = " + getUrl());
  }

  @Override
  protected void execute() {
    String url = getUrl();

    // 检查 Primary 是否有效，如果有效，执行
    if (StringUtils.isValid(url)) {
      // When the primary URL is valid, backups are never tried, even if this attempt fails.
      doDelete(url);
      return;
    }

    // 尝试 Backup
    if (!CollectionUtils.isEmpty(backupUrls)) {
      // Walks whatever StringUtils.combine returns for the set paired with itself, stopping at the
      // first success.
      Iterator<String> backups = StringUtils.combine(backupUrls, backupUrls).iterator();
      while (backups.hasNext()) {
        if (doDelete(backups.next())) {
            break;
        }
      }
    }
  }

  private boolean doDelete(String url) {
    // Reset on each attempt, so an earlier success cannot carry over to a failed one.
    result.result = ResultBase.Result.Fail_Unknown;
    // 执行 DELETE
      int statusCode = 0;
      HttpURLConnection connection = null;
      try {
          Logger.debug(this, "HttpMultipartPost, start to upload");
          URL urlObj = new URL(url);
          connection = (HttpURLConnection) urlObj.openConnection();
          connection.setRequestMethod("DELETE");
          connection.setReadTimeout(readTimeout);
          connection.setConnectTimeout(connectTimeout);

          // Enables the request body needed for the form write below.
          connection.setDoOutput(true);
          connection.setRequestProperty("User-Agent-Type", AppContext.getInstance().getUserAgentType());

          // buildQuery's output is turned into bytes with the platform default charset; an empty
          // field map sends an empty body.
          connection.getOutputStream().write(buildQuery(formFields, "UTF-8").toString().getBytes());


          // Reading the response code sends the request and waits for the reply.
          statusCode = connection.getResponseCode();
          result.statusCode = statusCode;
          if (!isSuccessCode(connection.getResponseCode())) {
              result.result = ResultBase.Result.Fail_Server;
          } else {
              InputStream inputStream = connection.getInputStream();
              result.content = readStream(inputStream);
              Log.d("Robin", "TaskDelete" + ".doSubmit" + ", mResult.content = " + result.content);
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
      Logger.debug(this, "TaskDelete" + ", end to upload, result = %s, statusCode = %d",
              result.result, statusCode);

      // True only for a 2xx reply whose body was read completely.
      return result.result == ResultBase.Result.Success;
  }

  public ResultBase getResult() {
    return result;
  }
}
