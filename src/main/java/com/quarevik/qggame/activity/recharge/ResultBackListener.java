/*
 * Back button handler of the result screen; a click finishes only RechargeBankThreeActivity
 * through QGGame, unlike the done button, which closes every activity.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;

import com.quarevik.qggame.QGGame;

class ResultBackListener implements View.OnClickListener {
    final RechargeBankThreeActivity activity;

    ResultBackListener(RechargeBankThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        QGGame.getInstance().finishActivity(activity);
    }
}
