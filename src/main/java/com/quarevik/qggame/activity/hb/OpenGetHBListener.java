/*
 * Opens GetHBActivity from the withdraw button with an empty order id and isall set to 1;
 * GetHBActivity later passes both unchanged to submitHb.
 */
package com.quarevik.qggame.activity.hb;

import android.content.Intent;
import android.view.View;

class OpenGetHBListener implements View.OnClickListener {

    final MyHBActivity activity;

    OpenGetHBListener(MyHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetHBActivity.class);
        intent.putExtra("order_id", "");
        intent.putExtra("isall", 1);
        activity.startActivity(intent);
    }
}
