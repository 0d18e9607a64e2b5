/*
 * Starts HBRuleActivity, with no extras, when the rule button on MyHBActivity is clicked.
 */
package com.quarevik.qggame.activity.hb;

import android.content.Intent;
import android.view.View;

class OpenHBRuleListener implements View.OnClickListener {

    final MyHBActivity activity;

    OpenHBRuleListener(MyHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HBRuleActivity.class));
    }
}
