/*
 * Mutable holder for the outcome of one HTTP request: body text, status code, caught exception,
 * outcome code, URL and the caller's request data. Tasks fill its public fields in place.
 */
package app.world.http;

/**
 * 数据交互返回值基类
 */
public class ResultBase {
    /**
     * 返回的结果
     */
    public String content;
    /**
     * 状态码
     */
    public int statusCode;
    /**
     * 异常
     */
    public Exception exception;
    /**
     * 错误码
     */
    public Result result;
    /**
     * 请求的url 地址
     */
    public String url;
    /**
     * 请求的数据
     */
    public Object data;

    public ResultBase() {
        // Starts as Fail_Unknown, so a result that no task has filled in never reads as success.
        result = Result.Fail_Unknown;
    }

    /**
     * 错误码
     */
    public enum Result {
        /**
         * 成功
         */
        Success,
        /**
         * 无效内容
         */
        Fail_InvalidContent,
        /**
         * 异常
         */
        Fail_Exception,
        /**
         * 服务器异常
         */
        Fail_Server,
        /**
         * 未知异常
         */
        Fail_Unknown,
    }
}
