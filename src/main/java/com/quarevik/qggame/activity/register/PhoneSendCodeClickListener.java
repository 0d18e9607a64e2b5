/*
 * Validates the entered phone number and, if it is valid, requests a verification code and starts
 * the button countdown.
 */
package com.quarevik.qggame.activity.register;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

class PhoneSendCodeClickListener implements View.OnClickListener {

    final PhoneRegisterActivity activity;

    PhoneSendCodeClickListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = "" + activity.phoneEdit.getText();
        // The whole input must be 11 digits: a 1, then 3, 5 or 8, then nine more; 13812345678
        // passes and 12812345678 fails. Unlike the submit path, spaces are not removed here, so
        // any space makes the check fail.
        if (phone.matches("1[358][0-9]{9,9}")) {
            // When checkSdCardAvailable returns false, nothing is sent, no countdown starts and no
            // toast is shown here.
            if (Utils.checkSdCardAvailable()) {
                activity.registerModel.getPhoneVerCode(phone, activity.timestamp);
                // The countdown starts right after the request is issued, before any result; a
                // 1181 result later stops it through sendFailed.
                activity.startCountdown();
            }
        } else {
            Utils.showToast(activity.getResources().getString(R.string.phone_format), Toast.LENGTH_SHORT);
        }
    }
}
