/*
 * Click handler that opens UserRegisterActivity from the login screen; the login activity is not
 * finished, so back returns to it.
 */
package com.quarevik.qggame.activity;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.register.UserRegisterActivity;

class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity,
                UserRegisterActivity.class));
    }
}
