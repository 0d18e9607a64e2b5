/*
 * Runnable that binds a mobile number to a user. It sends the user name, token, number, captcha
 * code and time to the bindMobile endpoint through the owning UserModel.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class BindPhoneTask implements Runnable {
    final  UserModel owner;
    final String userName;
    final String token;
    final String mobile;
    final String captchaCode;
    final long time;

    BindPhoneTask(UserModel owner, String userName, String token,String mobile, String captchaCode, long time) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
        this.mobile = mobile;
        this.captchaCode = captchaCode;
        this.time = time;
    }

    @Override
    public void run() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("userName", userName);
        args.put("token", token);
        args.put("mobile", mobile);
        args.put("captchaCode", captchaCode);
        // The long time is sent as decimal text, for example 1500 becomes "1500". unBind is fixed
        // to "false", so this task only binds.
        args.put("time", time + "");
        args.put("unBind", "false");
        owner.sendGetRequestWithParams(UserRequestType.BIND_PHONE, "/platform-web/mobileUserCenter/bindMobile", args, new Object[0]);
    }

}
