/*
 * Swipe callbacks for the bank details screen: the start of a swipe hides the soft keyboard, and
 * its end finishes the activity through QGGame, as the back button does.
 */
package com.quarevik.qggame.activity.recharge;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class RechargeActivityCallback implements SwipeListener {

    final RechargeBankActivity activity;

    RechargeActivityCallback(RechargeBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart() {
        activity.hideKeyboard();
    }

    @Override
    public void onSwipeEnd() {
        QGGame.getInstance().finishActivity(activity);
    }
}
