/*
 * Swipe listener for the agreement screen. Unlike the two register screens, it does nothing when a
 * swipe starts, and a completed swipe closes the screen through QGGame.
 */
package com.quarevik.qggame.activity.register;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class UserAgreementCallback implements SwipeListener {

    final UserAgreementActivity activity;

    UserAgreementCallback(UserAgreementActivity activity) {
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
