/*
 * Requests a password-reset verification code for a user name, tagged GET_RESET_VER_CODE, which
 * UserModel.onEvent routes to handleGetResetVerCode; the channel decides the goPage value sent
 * with it.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码验证码
 */
class PreResetTask implements Runnable {
    final UserModel userModel;
    final int type;
    final int channel;
    final String userName;
    final long time;


    PreResetTask(UserModel userModel, int type, int channel,
                 String userName, long time) {
        this.userModel = userModel;
        this.type = type;
        this.channel = channel;
        this.userName = userName;
        this.time = time;
    }//end PreResetTask

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");//验证码类型
        // Only channel 2 sends an empty goPage; every other value, such as 1 or 0, is sent as
        // channel "1" with a page address in goPage.
        if (channel == 2) {
            params.put("channel", "2");
            params.put("goPage", "");
        } else {
            params.put("channel", "1");
            params.put("goPage", "http://www.portal.example/mobile/html/forgetpwd/index.html");
        }
        params.put("userName", userName);//用户名
        // time carries the captchaCode argument that UserModel.preReset passes in, as a decimal
        // string.
        params.put("time", time + "");//时间戳

        userModel.sendRequest(UserRequestType.GET_RESET_VER_CODE,
                "/platform-web/mobileUserCenter/preReset",
                params,
                new Object[]{});
    }
}//end of PreResetTask
