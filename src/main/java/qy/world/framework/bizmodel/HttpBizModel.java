/*
 * Base for models that call an HTTP API: subclasses supply the base URL and request tag, and the
 * send methods join them with a formatted path and schedule a request. handleResult reduces a
 * finished response to status fields, hands them to a ResponseParser, and posts the returned
 * message on the EventBus. Each instance owns a single-thread executor, so its tasks run one at a
 * time in order.
 */
package qy.world.framework.bizmodel;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.utils.StringUtils2;
import app.world.http.BytesRequest;
import app.world.http.RequestWrapper;
import app.world.http.ResultBase;
import app.world.http.UrlRequest;
import app.world.logger.Logger;

public abstract class HttpBizModel extends BizModel {

    protected Executor executor = Executors.newSingleThreadExecutor();

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void runTask(Runnable runnable) {
        execute(runnable);
    }

    protected void handleResponse(ResultBase result, ResponseParser l) {
        handleResult(result, l);
    }

    public void sendRequest(Object causedBy, String apiStr, Map<String, String> params, Object... urls) {
        sendGetRequestWithParams(causedBy, apiStr, params, urls);
    }

    protected void handleResult(ResultBase result, ResponseParser l) {

        ResultMessage msg = null;
        Logger.info(this, "Tobin parseHttpResult: %s", result.content);
        String json = result.content;
        // Stays "9999" unless the body parses far enough to read a code.
        String statusCode = "9999";
        String error = null;
        String message = null;
        String returnObj = null;
        // Here message carries the HTTP status as text, for example 404 becomes "404", and
        // returnObj stays null.
        if (result.result != ResultBase.Result.Success) {
            error = "HttpResultBase.Result is not success";
            message = "" + result.statusCode;
        } else if (StringUtils2.isEmpty(json)) {

            error = "result.content is empty";
        } else {
            try {
                // For {"code":"0000","message":"ok","returnObj":"x"} returnObj becomes "x"; any
                // other code puts returnObj into error instead. A missing key throws after earlier
                // fields are set, so a parsed code can sit beside the exception text.
                JSONObject obj = new JSONObject(json);
                statusCode = obj.getString("code");
                message = obj.getString("message");
                if ("0000".equals(statusCode)) {
                    returnObj = obj.getString("returnObj");
                } else {
                    error = obj.getString("returnObj");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(this, "Tobin parseHttpResult error: %s", e.toString());
                error = "exception: " + e.toString();
            }
        }

        // No parser, a null result or a JSONException from the parser all mean that no event is
        // posted.
        if (l != null) {
            try {
                msg = l.parse(statusCode, error, message, returnObj, result.statusCode);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(this, "Tobin parseMessage error: %s", e.toString());
            }
        }
        if (msg != null) {
            postEvent(msg);
        }
    }


    /**
     * get request
     *
     * @param causedBy 请求的发起者
     * @param apiStr   请求路径
     * @param urls     占位符参数
     */
    public void sendGetRequest(Object causedBy, String apiStr, Object... urls) {
        Logger.info(this, "Tobin sendGetRequest apiStr: %s ", apiStr);
        String path = apiStr;
        if (urls != null && urls.length > 0) {
            // Arguments fill the placeholders in order, for example "/user/%s/info" with "42"
            // gives "/user/42/info"; with no arguments the path is used as is.
            path = String.format(apiStr, urls);
        }

        String url = getBaseUrl() + path;

        UrlRequest request = new UrlRequest(url, RequestWrapper.RequestPriority.Default, 3, getRequestTag());
        request.target = causedBy;
        request.schedule();
    }


    public void sendGetRequestWithParams(Object causedBy, String apiStr, Map<String, String> params, Object... urls) {
        String path = apiStr;
        if (urls.length > 0) {
            path = String.format(apiStr, urls);
        }
        String url = getBaseUrl() + path;
        // Path building matches sendGetRequest; params are passed to a BytesRequest here.
        BytesRequest request = new BytesRequest(url, null, RequestWrapper.RequestPriority.Default, 3, params, getRequestTag());
        request.target = causedBy;
        request.schedule();
    }

    public abstract String getBaseUrl();

    public abstract String getRequestTag();

}
