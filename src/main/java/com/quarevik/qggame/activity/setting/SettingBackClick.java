/*
 * Closes the settings screen on a back click through QGGame.finishActivity.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;

import com.quarevik.qggame.QGGame;

class SettingBackClick implements android.view.View.OnClickListener
{

    final SettingActivity activity;

    SettingBackClick(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view)
    {
        QGGame.getInstance().finishActivity(activity);
    }
}
