/*
 * Resend click for RetakePwdVerEmailActivity. When Utils.checkSdCardAvailable() returns true, it
 * calls sendVerification() and then showKeyboardDelayed(); otherwise the click does nothing.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

import com.quarevik.qggame.utils.Utils;

class RetakePwdVerEmailResendListener implements View.OnClickListener {
    final RetakePwdVerEmailActivity activity;

    RetakePwdVerEmailResendListener(RetakePwdVerEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Utils.checkSdCardAvailable()) {
            activity.sendVerification();
            activity.showKeyboardDelayed();
        }
    }
}
