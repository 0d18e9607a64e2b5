/*
 * Fetches a captcha image. It POSTs to queryCaptchaCode on the owner's base URL, sending
 * owner.errorMessage as the Cookie header and passing the reply's Set-Cookie header to
 * owner.appendErrorMessage. It then decodes the body into a Bitmap and posts it on the default
 * EventBus.
 */
package com.quarevik.qggame.bizmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import qy.world.framework.utils.AppContext;
import app.world.http.TaskBase;
import app.world.logger.Logger;

class GetCaptchaTask implements Runnable {
    final  UserModel owner;


    GetCaptchaTask(UserModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        URL u;
        HttpURLConnection hurl = null;
        try {
            String url = owner.getBaseUrl() + "/platform-web/mobileValidate/queryCaptchaCode";
            u = new URL(url);
            hurl = (HttpURLConnection) u.openConnection();
            hurl.setRequestMethod("POST");
            hurl.setReadTimeout(TaskBase.readTimeout);
            hurl.setConnectTimeout(TaskBase.connectTimeout);
            hurl.setDoOutput(true);
            hurl.setUseCaches(false);
            hurl.setRequestProperty("User-Agent-Type",
                    AppContext.getInstance().getUserAgent());
            hurl.setRequestProperty("Cookie", owner.errorMessage);
            // getHeaderField makes the connection send the request and read the headers, so the
            // cookie is recorded before the body is read. A reply with no Set-Cookie header passes
            // null.
            owner.appendErrorMessage(hurl.getHeaderField("Set-Cookie"));
            InputStream is = hurl.getInputStream();

            // decodeStream returns null when the bytes are not an image.
            Bitmap bitmap = BitmapFactory.decodeStream(is);

            EventBus.getDefault().post(bitmap);

        } catch (Exception e) {
            // On failure the error is only logged and nothing is posted.
            Logger.error(owner, "UserModel getVerCode Exception" + e.getMessage());
        } finally {
            if (hurl != null) {
                hurl.disconnect();
            }
        }
    }


}
