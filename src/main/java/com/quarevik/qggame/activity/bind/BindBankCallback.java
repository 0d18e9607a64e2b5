/*
 * Swipe-back hooks for BindBankActivity: hides the soft keyboard when a drag starts and, once the
 * swipe completes, passes the activity to QGGame.finishActivity.
 */
package com.quarevik.qggame.activity.bind;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class BindBankCallback implements SwipeListener {
    final BindBankActivity activity;

    BindBankCallback(BindBankActivity act) {
        this.activity = act;
    }

    @Override
    public void onSwipeStart() {
        this.activity.hideKeyboard();
    }

    @Override
    public void onSwipeEnd() {
        QGGame.getInstance().finishActivity(this.activity);
    }
}
