/*
 * Validates the username register form and submits it. Each field is checked in turn, the first
 * failure shows its own toast, and the request is sent only when every check passes.
 */
package com.quarevik.qggame.activity.register;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

class UserSubmitClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    UserSubmitClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Spaces are stripped from all three inputs first, so the checks and the request see the
        // values without them.
        String name = (activity.userNameEdit.getText() + "").replace(" ", "");
        String code = (activity.codeEdit.getText() + "").replace(" ", "");
        String pass = (activity.passwordEdit.getText() + "").replace(" ", "");
        // The checks run in this order: a name of 6 to 12 letters, digits or underscores, then a
        // password of 6 to 20 characters of any kind, then a captcha of exactly 4 characters, then
        // the agreement checkbox. For example, user_01 passes and user-1 fails because of the
        // hyphen.
        if (name.matches("^[A-Za-z0-9_]{6,12}$")) {
            if (pass.matches("[\\w\\W]{6,20}")) {
                // Any four characters are accepted here, so 4 characters pass and 3 or 5 fail.
                if (code.matches("[\\w\\W]{4}")) {
                    if (activity.agreeCheckBox.isChecked()) {
                        if (Utils.checkSdCardAvailable()) {
                            // The result arrives as a UserInfoResponse, whose handler hides the
                            // progress dialog shown next. When checkSdCardAvailable returns false,
                            // nothing is sent and no toast is shown here.
                            activity.registerModel.queryBind(name, pass, code);
                            activity.showProgress();
                        }
                    } else {
                        Utils.showToast(activity.getResources().getString(R.string.user_agreement_not_click), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(activity.getResources().getString(R.string.ver_code_format), Toast.LENGTH_SHORT);
                }
            } else {
                Utils.showToast(activity.getResources().getString(R.string.password_format_error), Toast.LENGTH_SHORT);
            }
        } else {
            Utils.showToast(activity.getResources().getString(R.string.username_format_error), Toast.LENGTH_SHORT);
        }
    }
}
