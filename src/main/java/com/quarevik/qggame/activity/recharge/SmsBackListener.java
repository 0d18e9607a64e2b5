/*
 * Back button handler of the SMS screen; each click passes RechargeBankTwoActivity to QGGame's
 * finishActivity to close it.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;

import com.quarevik.qggame.QGGame;

class SmsBackListener implements View.OnClickListener {

    final RechargeBankTwoActivity activity;

    SmsBackListener(RechargeBankTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        QGGame.getInstance().finishActivity(activity);
    }
}
