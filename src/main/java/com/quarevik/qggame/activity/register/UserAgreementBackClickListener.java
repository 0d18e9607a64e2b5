/*
 * Back button handler for the agreement screen that closes it through the QGGame activity tracker.
 */
package com.quarevik.qggame.activity.register;

import android.view.View;

import com.quarevik.qggame.QGGame;

class UserAgreementBackClickListener implements View.OnClickListener {

    final UserAgreementActivity activity;

    UserAgreementBackClickListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(activity);
    }
}
