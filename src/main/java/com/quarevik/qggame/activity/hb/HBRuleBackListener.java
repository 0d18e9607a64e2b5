/*
 * Finishes the given HBRuleActivity through QGGame when the root layout it is bound to is clicked.
 */
package com.quarevik.qggame.activity.hb;

import android.view.View;

import com.quarevik.qggame.QGGame;

class HBRuleBackListener implements View.OnClickListener {

    final HBRuleActivity activity;

    HBRuleBackListener(HBRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(activity);
    }
}
