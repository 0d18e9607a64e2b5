/*
 * Swipe callbacks for MyHBActivity: a swipe start is ignored, and a swipe end closes QGGame's top
 * activity rather than a given one.
 */
package com.quarevik.qggame.activity.hb;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class MyHBListener implements SwipeListener {

    final MyHBActivity activity;

    MyHBListener(MyHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart() {

    }

    @Override
    public void onSwipeEnd() {
        QGGame.getInstance().finishTopActivity();
    }
}
