/*
 * Done button of the result screen: when login info exists, it calls login with the stored user
 * name and token, then closes every activity through QGGame.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;

import com.quarevik.qggame.QGGame;

class ResultConfirmListener implements View.OnClickListener {

    final RechargeBankThreeActivity activity;

    ResultConfirmListener(RechargeBankThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.loginInfo != null) {
            activity.orderService.login(activity.loginInfo.userName, activity.loginInfo.token);
        }
        QGGame.getInstance().finishAllActivities();
    }
}
