/*
 * Opens the user agreement screen over the username register screen when the agreement text is
 * tapped, without passing any extras in the intent.
 */
package com.quarevik.qggame.activity.register;

import android.content.Intent;
import android.view.View;

class UserToAgreementClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    UserToAgreementClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserAgreementActivity.class));
    }
}
