/*
 * Click handler that calls the login activity's logoutAndExit, whichever view was clicked.
 */
package com.quarevik.qggame.activity;

import android.view.View;

class LoginRetryListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRetryListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.logoutAndExit();
    }
}
