/*
 * Swipe callbacks for HBRuleActivity: a swipe start is ignored, and the activity is finished
 * through QGGame when the swipe ends.
 */
package com.quarevik.qggame.activity.hb;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class HBRuleListener implements SwipeListener {

    final HBRuleActivity activity;

    HBRuleListener(HBRuleActivity activity) {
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
