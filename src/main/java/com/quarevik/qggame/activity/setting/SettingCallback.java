/*
 * Swipe handler for the settings screen: it does nothing when a swipe starts and closes the screen
 * through QGGame.finishActivity when the swipe ends.
 */
package com.quarevik.qggame.activity.setting;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class SettingCallback implements SwipeListener
{

    final SettingActivity activity;

    SettingCallback(SettingActivity settingactivity)
    {
        activity = settingactivity;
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
