/*
 * Closes the second-password screen on a back click by passing it to QGGame.finishActivity.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;

import com.quarevik.qggame.QGGame;

class SecondPwdBackClick implements android.view.View.OnClickListener
{

    final SettingSecondPWdActivity activity;

    SecondPwdBackClick(SettingSecondPWdActivity settingsecondpwdactivity)
    {
        activity = settingsecondpwdactivity;
    }

    @Override
    public void onClick(View view)
    {
        QGGame.getInstance().finishActivity(activity);
    }
}
