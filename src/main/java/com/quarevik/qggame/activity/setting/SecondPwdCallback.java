/*
 * Swipe handler for the second-password screen: it does nothing when a swipe starts and closes the
 * screen through QGGame.finishActivity when the swipe ends.
 */
package com.quarevik.qggame.activity.setting;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class SecondPwdCallback implements SwipeListener
{

    final SettingSecondPWdActivity activity;

    SecondPwdCallback(SettingSecondPWdActivity settingsecondpwdactivity)
    {
        activity = settingsecondpwdactivity;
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
