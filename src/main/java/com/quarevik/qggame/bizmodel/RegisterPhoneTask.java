/*
 * Registers an account by phone. The name, password, captcha code, time and device details go to
 * the same regist endpoint as user-name registration, but through owner.sendGetRequestWithParams
 * tagged REGISTER_PHONE.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import qy.world.framework.utils.AppContext;

class RegisterPhoneTask implements Runnable {
    final  UserModel owner;
    final String registName;
    final String password;
    final String captchaCode;
    final long time;

    RegisterPhoneTask(UserModel owner, String registName, String password,String captchaCode, long time) {
        this.owner = owner;
        this.registName = registName;
        this.password = password;
        this.captchaCode = captchaCode;
        this.time = time;
    }

    @Override
    public void run() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("registName", registName);
        args.put("password", password);
        // registType is "4" here and "3" in RegisterByUserTask; gameId, osType, osVersion and sn
        // are set the same way. time is sent as decimal text.
        args.put("registType", "4");
        args.put("captchaCode", captchaCode);
        args.put("time", time + "");
        args.put("gameId","1");

        args.put("osType", "2");
        args.put("osVersion", DeviceUtils.getDeviceInfo());
        args.put("sn", DeviceUtils.getSafeDeviceId(AppContext.getInstance().getContext()));

        owner.sendGetRequestWithParams(UserRequestType.REGISTER_PHONE, "/platform-web/mobileUser/regist?validate=true", args, new Object[0]);
    }

}
