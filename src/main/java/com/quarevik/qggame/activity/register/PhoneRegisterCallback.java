/*
 * Swipe listener for the phone register screen: a swipe start hides the keyboard so it does not
 * stay open during the gesture, and a completed swipe closes the screen through QGGame.
 */
package com.quarevik.qggame.activity.register;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class PhoneRegisterCallback implements SwipeListener {

    final PhoneRegisterActivity activity;

    PhoneRegisterCallback(PhoneRegisterActivity activity) {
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
