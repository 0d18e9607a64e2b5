/*
 * Swipe handler for the safety screen: it does nothing when a swipe starts and closes the screen
 * through QGGame.finishActivity when the swipe ends.
 */
package com.quarevik.qggame.activity.setting;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class SafeCallback implements SwipeListener
{

    final SafeActivity activity;

    SafeCallback(SafeActivity safeactivity)
    {
        activity = safeactivity;
    }

    @Override
    public void onSwipeStart()
    {
    }

    @Override
    public void onSwipeEnd()
    {
        QGGame.getInstance().finishActivity(activity);
    }
}
