/*
 * Send-code button handler: when Utils.checkSdCardAvailable passes, it sends queryOrderStatus for
 * the screen's orderId and starts the countdown that makes the button unclickable until it ends.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;

import com.quarevik.qggame.utils.Utils;

class SendCodeListener implements View.OnClickListener {

    final RechargeBankTwoActivity activity;

    SendCodeListener(RechargeBankTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Utils.checkSdCardAvailable()) {
            activity.rechargeService.queryOrderStatus(activity.orderId);
            activity.startCountdown();
        }
    }
}
