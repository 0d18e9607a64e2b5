/*
 * Swipe hooks for RetakePwdVerCodeActivity: a swipe start hides the soft keyboard, and a completed
 * swipe leaves the page through exitPage().
 */
package com.quarevik.qggame.activity.retake;

import com.quarevik.qggame.activity.SwipeListener;

class RetakePwdVerCodeCallback implements SwipeListener {
    final RetakePwdVerCodeActivity activity;

    RetakePwdVerCodeCallback(RetakePwdVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart() {
        activity.hideKeyboard();
    }

    @Override
    public void onSwipeEnd() {
        activity.exitPage();
    }
}
