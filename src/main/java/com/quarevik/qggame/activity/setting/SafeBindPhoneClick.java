/*
 * Handles a click on the safety screen's phone row. Only when login info exists and the phone is
 * not yet bound does it query through the user service by user name and show progress.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.utils.Utils;

class SafeBindPhoneClick implements android.view.View.OnClickListener
{

    final SafeActivity activity;

    SafeBindPhoneClick(SafeActivity safeactivity)
    {
        activity = safeactivity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.loginInfo != null && !activity.userInfo.bindPhone)
        {
            activity.userService.queryBindBank(activity.loginInfo.userName);
            activity.showProgress();
            return;
        } else
        {
            // A missing login and an already bound phone both lead to this same message.
            Utils.showToast(activity.getResources().getString(2131230920), Toast.LENGTH_SHORT);
            return;
        }
    }
}
