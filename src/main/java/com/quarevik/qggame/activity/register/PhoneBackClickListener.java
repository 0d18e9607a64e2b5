/*
 * Back button handler for the phone register screen that closes it through the app-wide QGGame
 * activity tracker instead of calling finish directly.
 */
package com.quarevik.qggame.activity.register;

import android.view.View;

import com.quarevik.qggame.QGGame;

class PhoneBackClickListener implements View.OnClickListener {

    final PhoneRegisterActivity activity;

    PhoneBackClickListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(activity);
    }
}
