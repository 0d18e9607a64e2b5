/*
 * Starts HBHistoryActivity, with no extras, when the history view on MyHBActivity is clicked.
 */
package com.quarevik.qggame.activity.hb;

import android.content.Intent;
import android.view.View;

class OpenHBHistoryListener implements View.OnClickListener {

    final MyHBActivity activity;

    OpenHBHistoryListener(MyHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.startActivity(new Intent(activity, HBHistoryActivity.class));
    }
}
