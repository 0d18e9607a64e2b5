/*
 * Swipe callbacks for GetHBActivity: the soft keyboard is hidden when a swipe starts, and the
 * activity is finished through QGGame when the swipe ends.
 */
package com.quarevik.qggame.activity.hb;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class GetHBListener implements SwipeListener {

    final GetHBActivity activity;

    GetHBListener(GetHBActivity activity) {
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
