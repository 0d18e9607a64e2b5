/*
 * Opens the phone register screen over the username register screen, so closing the phone screen
 * returns the user here.
 */
package com.quarevik.qggame.activity.register;

import android.content.Intent;
import android.view.View;

class UserToPhoneClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    UserToPhoneClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PhoneRegisterActivity.class));
    }
}
