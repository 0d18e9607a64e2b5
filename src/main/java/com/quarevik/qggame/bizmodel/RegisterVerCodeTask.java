/*
 * Runnable that requests a phone verification code for a mobile number and time, through
 * owner.sendGetRequestWithParams under GET_PHONE_VER_CODE.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class RegisterVerCodeTask implements Runnable {
    final  UserModel owner;
    final String mobileNo;
    final long time;

    RegisterVerCodeTask(UserModel owner, String mobileNo, long time) {
        this.owner = owner;
        this.mobileNo = mobileNo;
        this.time = time;
    }

    @Override
    public void run() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("mobileNo", mobileNo);

        args.put("time", time + "");
        // type "1" is the only value that sets this apart from ResetVerCodeTask, which sends the
        // same request with type "2".
        args.put("type", "1");
        owner.sendGetRequestWithParams(UserRequestType.GET_PHONE_VER_CODE, "/platform-web/mobileValidate/queryMobileValidateCode", args, new Object[0]);
    }
}
