/*
 * Swipe callbacks for the result screen: the swipe start does nothing, since the screen has no
 * input fields, and the swipe end finishes it through QGGame.
 */
package com.quarevik.qggame.activity.recharge;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class ResultActivityCallback implements SwipeListener {

    final RechargeBankThreeActivity activity;

    ResultActivityCallback(RechargeBankThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart() {
    }

    @Override
    public void onSwipeEnd() {
        QGGame.getInstance().finishActivity(activity);
    }
}
