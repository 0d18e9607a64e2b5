/*
 * Swipe-back callbacks for the login screen: hides the keyboard when a swipe starts and calls
 * logoutAndExit once the swipe has ended.
 */
package com.quarevik.qggame.activity;

class LoginSwipeListener implements SwipeListener {
    final LoginActivity activity;

    LoginSwipeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart() {
        this.activity.hideKeyboard();
    }

    @Override
    public void onSwipeEnd() {
        this.activity.logoutAndExit();
    }
}
