/*
 * Click handler that opens RetakePwdActivity from the login screen with the int extra "retaketype"
 * set to 1; the login activity is not finished, so back returns to it.
 */
package com.quarevik.qggame.activity;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.retake.RetakePwdActivity;

class RetakePasswordListener implements View.OnClickListener {
    final LoginActivity activity;

    RetakePasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, RetakePwdActivity.class);
        intent.putExtra("retaketype", 1);
        this.activity.startActivity(intent);
    }
}
