/*
 * Sends a user name, a verification code and its type to the reset-code check endpoint, tagged
 * CHECK_RESET_VER_CODE, which UserModel.onEvent routes to handleCheckResetVerCode.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验验证码
 */
class CheckResetCodeTask implements Runnable {
    final UserModel userModel;
    final String userName;
    final String code;
    final int type;

    CheckResetCodeTask(UserModel userModel, String userName, String code, int type) {
        this.userModel = userModel;
        this.userName = userName;
        this.code = code;
        this.type = type;
    }//end CheckResetCodeTask

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);//用户名
        params.put("code", code);//验证码
        // The int type goes out as its decimal string, so 1 becomes "1"; channel is sent as "2" on
        // every call.
        params.put("type", type + "");//验证码类型
        params.put("channel", "2");//渠道
        userModel.sendRequest(UserRequestType.CHECK_RESET_VER_CODE,
                "/platform-web/mobileUserCenter/checkResetCode",
                params,
                new Object[]{});
    }
}//end of CheckResetCodeTask
