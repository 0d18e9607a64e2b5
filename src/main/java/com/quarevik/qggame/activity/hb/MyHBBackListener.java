/*
 * Clicking the root layout of MyHBActivity closes whichever activity QGGame holds as the top one.
 */
package com.quarevik.qggame.activity.hb;

import android.view.View;

import com.quarevik.qggame.QGGame;

class MyHBBackListener implements View.OnClickListener {

    final MyHBActivity activity;

    MyHBBackListener(MyHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishTopActivity();
    }
}
