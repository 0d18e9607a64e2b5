/*
 * Swipe hooks for RetakePwdVerEmailActivity: a swipe start does nothing here, unlike the other
 * retake pages, and a completed swipe leaves through exitPage().
 */
package com.quarevik.qggame.activity.retake;

import com.quarevik.qggame.activity.SwipeListener;

class RetakePwdVerEmailCallback implements SwipeListener {
    final RetakePwdVerEmailActivity activity;

    RetakePwdVerEmailCallback(RetakePwdVerEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart() {
        // Do nothing
    }

    @Override
    public void onSwipeEnd() {
        activity.exitPage();
    }
}
