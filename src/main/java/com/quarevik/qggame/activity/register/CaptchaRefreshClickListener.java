/*
 * Click handler on the captcha refresh icon that asks the shared UserModel for a new captcha; the
 * image comes back later as a Bitmap event handled by UserRegisterActivity, not as a return value.
 */
package com.quarevik.qggame.activity.register;

import android.view.View;

class CaptchaRefreshClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    CaptchaRefreshClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.registerModel.getNewUserInfo();
    }
}
