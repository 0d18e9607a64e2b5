/*
 * Login button handler. It reads the account and password fields, removes every space from both,
 * and stops with a toast when either is empty, checking the account first. When external storage
 * is available, it passes the pair to userService.registerByUser and shows the progress indicator.
 * Without storage, the click does nothing and shows no message.
 */
package com.quarevik.qggame.activity;

import android.view.View;
import android.widget.Toast;

import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Utils.checkSdCardAvailable()) {
            String userName = activity.accountInput.getText() + "";
            // Only plain spaces are removed, inner ones included: "a b" becomes "ab", while tabs
            // stay.
            userName = userName.replace(" ", "");
            String pwd = activity.passwordInput.getText() + "";
            pwd = pwd.replace(" ", "");
            boolean isPhoneNum = StringUtils2.isNotEmpty(userName);
            if (!isPhoneNum) {
                Utils.showToast(activity.getResources().getString(
                        R.string.login_not_empty), Toast.LENGTH_SHORT);
                return;
            } else if (!StringUtils2.isNotEmpty(pwd)) {
                Utils.showToast(activity.getResources().getString(R.string.password_not_empty),
                        Toast.LENGTH_SHORT);
                return;
            }
            if (Utils.checkSdCardAvailable()) {
                activity.userService.registerByUser(userName, pwd);
                activity.showProgress();
            }
        }
    }
}
