/*
 * On click, and only if Utils.checkSdCardAvailable passes, sends the app's version code to
 * userService.checkVersion and shows progress; otherwise the click does nothing.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;

import com.quarevik.qggame.utils.Utils;

class SettingLogoutClick implements android.view.View.OnClickListener
{

    final SettingActivity activity;

    SettingLogoutClick(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view)
    {
        if (Utils.checkSdCardAvailable())
        {
            activity.userService.checkVersion(Utils.getVersionCode());
            activity.showProgress();
        }
    }
}
