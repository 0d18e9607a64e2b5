/*
 * Resend click for RetakePwdVerCodeActivity. When Utils.checkSdCardAvailable() returns true, it
 * asks the activity to send a new code and then to show the keyboard after a delay; otherwise the
 * click does nothing.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

import com.quarevik.qggame.utils.Utils;

class RetakePwdVerCodeResendListener implements View.OnClickListener {
    final RetakePwdVerCodeActivity activity;

    RetakePwdVerCodeResendListener(RetakePwdVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Utils.checkSdCardAvailable()) {
            activity.sendCode();
            activity.showKeyboardDelayed();
        }
    }
}
