/*
 * Dismisses the dialog it was built with when clicked, on the settings screen; the activity
 * reference plays no part in the click.
 */
package com.quarevik.qggame.activity.setting;

import android.app.Dialog;
import android.view.View;

class DialogCancelClick implements android.view.View.OnClickListener
{

    final Dialog dialog;
    final SettingActivity activity;

    DialogCancelClick(SettingActivity settingactivity, Dialog dialog1)
    {
        activity = settingactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
