/*
 * Registers an account by user name. run() form-encodes the name, password, captcha and device
 * details and POSTs them to the regist endpoint, with owner.errorMessage as the Cookie header. It
 * stores the reply's Set-Cookie through appendErrorMessage and hands the body text to
 * owner.handleLoginResponse. Unlike the other tasks, it drives HttpURLConnection itself instead of
 * calling sendGetRequestWithParams.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.UserInfoResponse;
import com.quarevik.qggame.utils.DeviceUtils;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import qy.world.framework.utils.AppContext;
import app.world.http.TaskBase;
import app.world.logger.Logger;

class RegisterByUserTask implements Runnable {
    final  UserModel owner;
    final String registName;
    final String password;
    final String captchaCode;

    RegisterByUserTask(UserModel owner, String registName, String password,String captchaCode) {
        this.owner = owner;
        this.registName = registName;
        this.password = password;
        this.captchaCode = captchaCode;
    }

    @Override
    public void run() {
        HttpURLConnection hurl = null;
        try {
            Map<String, String> args = new HashMap<String, String>();
            args.put("registName", registName);
            args.put("password", password);
            // registType "3", gameId "1" and osType "2" are fixed values. RegisterPhoneTask sends
            // registType "4" instead.
            args.put("registType", "3");
            args.put("gameId","1");
            args.put("captchaCode", captchaCode);
            args.put("osType","2");

            args.put("osVersion", DeviceUtils.getDeviceInfo());

            // sn is a device id read through the app context, so AppContext must be ready before
            // this runs.
            args.put("sn", DeviceUtils.getSafeDeviceId(AppContext.getInstance().getContext()));



            String url = owner.getBaseUrl() + "/platform-web/mobileUser/regist?validate=true";
            URL u = new URL(url);
            hurl = (HttpURLConnection) u.openConnection();
            hurl.setRequestMethod("POST");
            hurl.setReadTimeout(TaskBase.readTimeout);
            hurl.setConnectTimeout(TaskBase.connectTimeout);
            hurl.setDoOutput(true);
            hurl.setUseCaches(false);
            hurl.setRequestProperty("User-Agent-Type", AppContext.getInstance().getUserAgent());
            hurl.setRequestProperty("Cookie", owner.errorMessage);
            // The body, built by buildQuery with "UTF-8", is written before any header is read.
            // The getHeaderField call that follows sends the request, and the cookie is recorded
            // before the body is read.
            hurl.getOutputStream().write(TaskBase.buildQuery(args, "UTF-8")
                    .toString().getBytes());
            owner.appendErrorMessage(hurl.getHeaderField("Set-Cookie"));

            InputStream is = hurl.getInputStream();
            String raw = TaskBase.readStream(is);

            // The raw text goes to owner.handleLoginResponse; this task does no parsing of its
            // own.
            owner.handleLoginResponse(raw);

        } catch (Exception e) {
            // Any failure, from building the URL to reading the body, ends up here. The posted
            // UserInfoResponse carries a null UserInfo.
            Logger.error(owner, "UserModel registerByUser Exception" + e.getMessage());
            // As for a reply that can't be read: the screen closes its progress and shows the failure.
            EventBus.getDefault().post(new UserInfoResponse("9999", null, null, 500, null));
        } finally {
            if (hurl != null) {
                hurl.disconnect();
            }
        }

    }

}
