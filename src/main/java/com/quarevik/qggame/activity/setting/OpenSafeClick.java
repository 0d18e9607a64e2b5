/*
 * Opens SafeActivity on top of the settings screen when clicked.
 */
package com.quarevik.qggame.activity.setting;

import android.content.Intent;
import android.view.View;

class OpenSafeClick implements android.view.View.OnClickListener
{

    final SettingActivity activity;

    OpenSafeClick(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, SafeActivity.class));
    }
}
