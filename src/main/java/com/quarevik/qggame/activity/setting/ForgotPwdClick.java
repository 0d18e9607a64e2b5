/*
 * Opens RetakePwdActivity from the second-password screen, passing 2 under the "retaketype" extra.
 * The second-password screen is not finished, so it stays underneath.
 */
package com.quarevik.qggame.activity.setting;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.retake.RetakePwdActivity;

class ForgotPwdClick implements android.view.View.OnClickListener
{

    final SettingSecondPWdActivity activity;

    ForgotPwdClick(SettingSecondPWdActivity settingsecondpwdactivity)
    {
        activity = settingsecondpwdactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, RetakePwdActivity.class);
        intent.putExtra("retaketype", 2);
        activity.startActivity(intent);
    }
}
