/*
 * Handles the bank details screen's back button: each click passes the owning RechargeBankActivity
 * to QGGame's finishActivity.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;

import com.quarevik.qggame.QGGame;

class BackClickListener implements View.OnClickListener {

    final RechargeBankActivity activity;

    BackClickListener(RechargeBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        QGGame.getInstance().finishActivity(activity);
    }
}
