/*
 * Swipe callbacks for HBHistoryActivity: nothing happens when a swipe starts, and the activity is
 * finished through QGGame when the swipe ends.
 */
package com.quarevik.qggame.activity.hb;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class HBHistoryListener implements SwipeListener {

    final HBHistoryActivity activity;

    HBHistoryListener(HBHistoryActivity activity) {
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
