/*
 * Checks the code typed on GetHBActivity and, when online, submits it with the activity's user,
 * order id and isAll flag. Progress then stays shown until the VoidResponse handler hides it.
 */
package com.quarevik.qggame.activity.hb;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

class SubmitCodeListener implements View.OnClickListener {

    final GetHBActivity activity;

    SubmitCodeListener(GetHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.codeInput.getText() + "";
        // All spaces are removed first, so "123 456" passes, while "12345" or "12a456" gets the
        // second_pwd_error toast. When offline, a valid code is dropped with no message.
        code = code.replace(" ", "");
        if (!code.matches("[0-9]{6}")) {
            Utils.showToast(activity.getResources().getString(R.string.second_pwd_error), Toast.LENGTH_SHORT);
            return;
        }
        if (Utils.isNetworkAvailable()) {
            activity.hbService.submitHb(activity.userInfo.userName, activity.userInfo.token, activity.orderId, code, activity.isAll);
            activity.showProgress();
        }
    }
}
