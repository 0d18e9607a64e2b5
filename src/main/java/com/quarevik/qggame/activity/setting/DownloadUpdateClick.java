/*
 * On click, starts DownloadVersionService from the settings activity and then dismisses the dialog
 * it was built with.
 */
package com.quarevik.qggame.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.service.DownloadVersionService;

class DownloadUpdateClick implements android.view.View.OnClickListener
{

    final Dialog dialog;
    final SettingActivity activity;

    DownloadUpdateClick(SettingActivity settingactivity, Dialog dialog1)
    {
        activity = settingactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, DownloadVersionService.class);
        // The service is started before the dismiss, so closing the dialog does not stop the
        // download request.
        activity.startService(intent);
        dialog.dismiss();
    }
}
