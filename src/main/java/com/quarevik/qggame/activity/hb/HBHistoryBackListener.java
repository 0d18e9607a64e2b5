/*
 * Finishes the given HBHistoryActivity through QGGame when the root layout it is bound to is
 * clicked.
 */
package com.quarevik.qggame.activity.hb;

import android.view.View;

import com.quarevik.qggame.QGGame;

class HBHistoryBackListener implements View.OnClickListener {

    final HBHistoryActivity activity;

    HBHistoryBackListener(HBHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(activity);
    }
}
