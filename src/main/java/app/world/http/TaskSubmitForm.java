/*
 * Posts form fields as a URL-encoded body and records the outcome in a HeaderResult. copyFrom must
 * run first to load the fields and backup URLs from a BytesRequest. execute posts to the primary
 * URL when StringUtils.isValid accepts it. Otherwise it tries each backup until one post succeeds.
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
 * 提交表单
 */
public class TaskSubmitForm extends TaskBase {


    /** Backup urls */
    private HashSet<String> backupUrls = new HashSet<String>();

    /** 提交的表单内容 */
    private Map<String, String> formFields;

    /**
     * One result is reused across attempts; its fields reflect the most recent post.
     */
    private HeaderResult result = new HeaderResult();

    private String payload;

    public TaskSubmitForm() {

    }

    @Override
    protected void copyFrom(RequestBase task) {
        super.copyFrom(task);
        BytesRequest request = (BytesRequest) task;
        formFields = request.params;
        payload = request.cacheKey;

        // Backup paths go into a HashSet, so repeated paths are tried once and in no fixed order.
        if (request.paths != null) {
            for (String s : request.paths) {
                backupUrls.add(s);
            }
        }
        Logger.debug("Robin", "FormSubmitStringRequest" + ", mUrl = " + getUrl());
    }

    @Override
    protected void execute() {
        String url = getUrl();

        // 检查 Primary 是否有效，如果有效，提交
        if (StringUtils.isValid(url)) {
            // With a valid primary URL, a failed post is not retried on the backups.
            doPost(url);
            return;
        }

        // 尝试 Backup
        if (!CollectionUtils.isEmpty(backupUrls)) {
            // The loop follows the order of StringUtils.combine's result and breaks on the first
            // success.
            Iterator<String> backups = StringUtils.combine(backupUrls, backupUrls).iterator();
            while (backups.hasNext()) {
                if (doPost(backups.next())) {
                    break;
                }
            }
        }
    }

    private boolean doPost(String url) {
        // Reset per attempt so each backup's outcome stands alone.
        result.result = ResultBase.Result.Fail_Unknown;
        // 执行Post
        int statusCode = 0;
        HttpURLConnection connection = null;
        try {
            Logger.debug(this, "HttpMultipartPost, start to upload");
            URL urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();
            connection.setRequestMethod("POST");
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectTimeout);

            connection.setDoOutput(true);
            // Turns off cached responses so every submission reaches the server.
            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent-Type", AppContext.getInstance().getUserAgentType());

            // The body is the URL-encoded form; an empty field map yields an empty body, because
            // buildQuery returns an empty buffer.
            connection.getOutputStream().write(buildQuery(formFields, "UTF-8").toString().getBytes());


            statusCode = connection.getResponseCode();
            result.statusCode = statusCode;
            // A 4xx or 5xx reply sets Fail_Server, and the response body is skipped.
            if (!isSuccessCode(connection.getResponseCode())) {
                result.result = ResultBase.Result.Fail_Server;
            } else {
                InputStream inputStream = connection.getInputStream();
                result.content = readStream(inputStream);
                // On success, the result's headers field is set to the submitted form map itself.
                result.headers = formFields;
                Log.d("Robin", "TaskSubmitForm" + ".doSubmit" + ", mResult.content = " + result.content);
                inputStream.close();
                result.result = ResultBase.Result.Success;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(this, "post failed, %s", e.toString());
        }finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        Logger.debug(this, "TaskSubmitForm" + ", end to upload, result = %s, statusCode = %d",
                result.result, statusCode);

        // A true value here ends the backup loop in execute.
        return result.result == ResultBase.Result.Success;
    }

    public ResultBase getResult() {
        return result;
    }
}
