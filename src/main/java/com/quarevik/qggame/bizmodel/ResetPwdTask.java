/*
 * Runnable that resets a password. It sends the user name, reset code, time, new password, type
 * and channel to the doReset endpoint under RESET_PWD.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class ResetPwdTask implements Runnable {
    final  UserModel owner;
    final String userName;
    final String resetCode;
    final long time;
    final String pwd;
    final int type;
    final int channel;


    ResetPwdTask(UserModel owner, String userName, String resetCode, long time, String pwd, int type ,int channel) {
        this.owner = owner;
        this.userName = userName;
        this.resetCode = resetCode;
        this.time = time;
        this.pwd = pwd;
        this.type = type;
        this.channel = channel;
    }

    @Override
    public void run() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("userName", userName);
        args.put("resetCode", resetCode);
        args.put("time", time + "");
        args.put("pwd", pwd);
        // The int and long values are sent as decimal text, for example type 2 becomes "2".
        // sendType is fixed at "3" whatever type or channel is given.
        args.put("type", type + "");
        args.put("channel", channel + "");
        args.put("sendType", "3");
        owner.sendGetRequestWithParams(UserRequestType.RESET_PWD, "/platform-web/mobileUserCenter/doReset", args, new Object[0]);
    }

}
