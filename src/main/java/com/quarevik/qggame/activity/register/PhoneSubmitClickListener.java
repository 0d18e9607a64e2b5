/*
 * Validates the phone register form and submits it. Each field is checked in turn, the first
 * failure shows its own toast, and the request is sent only when every check passes.
 */
package com.quarevik.qggame.activity.register;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

class PhoneSubmitClickListener implements View.OnClickListener {

    final PhoneRegisterActivity activity;

    PhoneSubmitClickListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Spaces are stripped from all three inputs first, so 138 1234 5678 is checked as
        // 13812345678 and a password with spaces is sent without them.
        String phone = (activity.phoneEdit.getText() + "").replace(" ", "");
        String code = (activity.codeEdit.getText() + "").replace(" ", "");
        String pass = (activity.passwordEdit.getText() + "").replace(" ", "");
        // The checks run in this order: phone number, then a six-digit code, then a password of 6
        // to 20 characters of any kind, then the agreement checkbox.
        if (phone.matches("1[358][0-9]{9,9}")) {
            if (code.matches("[0-9]{6}")) {
                // The pattern matches any character, so only the length after space removal
                // counts; for example, abc 12 becomes abc12 and fails at 5 characters.
                if (pass.matches("[\\w\\W]{6,20}")) {
                    if (activity.agreeCheckBox.isChecked()) {
                        if (Utils.checkSdCardAvailable()) {
                            // Passes the same timestamp that was sent with the code request. The
                            // result arrives as a UserInfoResponse, whose handler hides the
                            // progress dialog shown next.
                            activity.registerModel.bindPhone(phone, pass, code, activity.timestamp);
                            activity.showProgress();
                        }
                    } else {
                        Utils.showToast(activity.getResources().getString(R.string.user_agreement_not_click), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(activity.getResources().getString(R.string.password_format_error), Toast.LENGTH_SHORT);
                }
            } else {
                Utils.showToast(activity.getResources().getString(R.string.ver_code_format), Toast.LENGTH_SHORT);
            }
        } else {
            Utils.showToast(activity.getResources().getString(R.string.phone_format), Toast.LENGTH_SHORT);
        }
    }
}
