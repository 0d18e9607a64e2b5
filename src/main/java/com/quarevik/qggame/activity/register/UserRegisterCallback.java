/*
 * Swipe listener for the username register screen: a swipe start hides the keyboard so it does not
 * stay open during the gesture, and a completed swipe closes the screen through QGGame.
 */
package com.quarevik.qggame.activity.register;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class UserRegisterCallback implements SwipeListener {

    final UserRegisterActivity activity;

    UserRegisterCallback(UserRegisterActivity activity) {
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
