/*
 * Swipe handler for the second bind-phone screen: it does nothing when a swipe starts and closes
 * the screen through QGGame.finishActivity when the swipe ends.
 */
package com.quarevik.qggame.activity.setting;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class BindPhoneTwoCallback implements SwipeListener
{

    final BindPhoneTwoActivity activity;

    BindPhoneTwoCallback(BindPhoneTwoActivity bindphonetwoactivity)
    {
        activity = bindphonetwoactivity;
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
