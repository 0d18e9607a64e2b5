/*
 * Back button handler for the username register screen that closes it through the QGGame activity
 * tracker instead of calling finish directly.
 */
package com.quarevik.qggame.activity.register;

import android.view.View;

import com.quarevik.qggame.QGGame;

class UserBackClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    UserBackClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(activity);
    }
}
