/*
 * Opens SettingSecondPWdActivity on top of the settings screen when clicked.
 */
package com.quarevik.qggame.activity.setting;

import android.content.Intent;
import android.view.View;

class OpenSecondPwdClick implements android.view.View.OnClickListener
{

    final SettingActivity activity;

    OpenSecondPwdClick(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, SettingSecondPWdActivity.class));
    }
}
