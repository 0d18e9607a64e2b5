/*
 * Confirm button handler of the SMS screen: checks the entered code, then sends it with the order
 * id through queryOrderList and shows the progress dialog.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

class SmsConfirmListener implements View.OnClickListener {

    final RechargeBankTwoActivity activity;

    SmsConfirmListener(RechargeBankTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String smsCode = (activity.smsCodeInput.getText() + "").replace(" ", "");
        // Spaces are removed first, so 12 34 56 passes as 123456; anything but exactly six digits
        // shows the format toast and sends nothing.
        if (!smsCode.matches("[0-9]{6}")) {
            Utils.showToast(activity.getResources().getString(R.string.ver_code_format), Toast.LENGTH_SHORT);
        } else if (Utils.checkSdCardAvailable()) {
            activity.rechargeService.queryOrderList(activity.orderId, smsCode);
            activity.showProgress();
        }
    }
}
