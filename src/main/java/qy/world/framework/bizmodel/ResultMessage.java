/*
 * Carries one parsed API response: the API status code, message, return payload and HTTP status,
 * with value equality over all four. A static table maps API status codes to Chinese message
 * texts; it is filled the first time any ResultMessage is constructed, and lookupMessage reads it
 * by code.
 */
package qy.world.framework.bizmodel;

import java.util.HashMap;

public class ResultMessage {
    private String statusCode;
    private String message;
    private String returnObj;
    private int httpStatusCode;

    /**
     * Shared by every instance and filled only by initCodeMap.
     */
    private static HashMap<String, String> codeMessages = new HashMap<String, String>();

    public ResultMessage(String statusCode, String message, String returnObj, int httpStatusCode) {
        this.statusCode = statusCode;
        this.message = message;
        this.returnObj = returnObj;
        this.httpStatusCode = httpStatusCode;
        // Because the table is filled here, lookupMessage returns null for every code until the
        // first ResultMessage exists.
        initCodeMap();
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * getCode and getResultCode return the same value as getStatusCode.
     */
    public String getCode() {
        return statusCode;
    }

    public String getResultCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnObj() {
        return returnObj;
    }

    private void initCodeMap() {
        // The size check makes later constructions skip refilling; the table is only ever filled
        // while empty.
        if (codeMessages != null && codeMessages.size() == 0) {
            codeMessages.put("9999", "失败");
            codeMessages.put("9998", "参数不能为空");
            codeMessages.put("9997", "验证码错误");
            codeMessages.put("9995", "缺少用户ID");
            codeMessages.put("9994", "缺少游戏ID");
            codeMessages.put("9993", "缺少区服序号");
            codeMessages.put("9992", "缺少时间戳");
            codeMessages.put("9978", "时间戳超过有效验证范围10分钟");
            codeMessages.put("1000", "请重新登录");
            codeMessages.put("1001", "登录异常");
            codeMessages.put("1002", "登录失败");
            codeMessages.put("1008", "登录已达上限");
            codeMessages.put("1010", "30分钟后方可再次登录");
            codeMessages.put("1011", "用户不存在");
            codeMessages.put("1012", "密码错误");
            codeMessages.put("1013", "无用户详情信息");
            // 注册
            codeMessages.put("1020", "注册异常");
            codeMessages.put("1022", "用户名已存在");
            // 字典编码验证返回信息
            codeMessages.put("1170", "查询的用户信息不存在");
            codeMessages.put("1180", "手机验证码发送失败");
            codeMessages.put("1181", "该手机已经被注册");
            codeMessages.put("1182", "手机验证码发送次数已达上限");
            codeMessages.put("1220", "校验用户登录异常");
            codeMessages.put("1221", "用户名已经存在");
            codeMessages.put("1430", "生成订单号异常");
            codeMessages.put("1432", "金额不足");
            codeMessages.put("9981", "参数非法");
        }
    }

    /**
     * Returns null for any code missing from the table, for example "0000".
     */
    public static String lookupMessage(String statusCode) {
        return codeMessages.get(statusCode);
    }

    @Override
    public String toString() {
        return "Event{" +
                "httpStatusCode=" + httpStatusCode +
                ", statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", returnObj='" + returnObj + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a ResultMessage even
        // with the same fields.
        if (o == null || getClass() != o.getClass()) return false;

        ResultMessage event = (ResultMessage) o;

        if (httpStatusCode != event.httpStatusCode) return false;
        // A null field is equal only to null.
        if (statusCode != null ? !statusCode.equals(event.statusCode) : event.statusCode != null)
            return false;
        if (message != null ? !message.equals(event.message) : event.message != null) return false;
        return !(returnObj != null ? !returnObj.equals(event.returnObj) : event.returnObj != null);

    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 over the same fields equals uses; for
        // all-null strings and HTTP status 200 the result is 200.
        int result = statusCode != null ? statusCode.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (returnObj != null ? returnObj.hashCode() : 0);
        result = 31 * result + httpStatusCode;
        return result;
    }
}
