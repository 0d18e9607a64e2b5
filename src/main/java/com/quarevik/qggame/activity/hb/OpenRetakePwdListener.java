/*
 * Bound to the forget-password text on GetHBActivity; a click starts RetakePwdActivity with the
 * integer extra retaketype set to 2.
 */
package com.quarevik.qggame.activity.hb;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.retake.RetakePwdActivity;

class OpenRetakePwdListener implements View.OnClickListener {

    final GetHBActivity activity;

    OpenRetakePwdListener(GetHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RetakePwdActivity.class);
        intent.putExtra("retaketype", 2);
        activity.startActivity(intent);
    }
}
