/*
 * Finishes the given GetHBActivity through QGGame when the root layout it is bound to is clicked.
 */
package com.quarevik.qggame.activity.hb;

import android.view.View;

import com.quarevik.qggame.QGGame;

class GetHBBackListener implements View.OnClickListener {

    final GetHBActivity activity;

    GetHBBackListener(GetHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(activity);
    }
}
