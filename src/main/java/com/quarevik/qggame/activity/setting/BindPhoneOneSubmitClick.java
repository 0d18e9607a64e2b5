/*
 * Checks the phone number and code on the first bind-phone screen, then sends them to the user
 * service with the stored login's user name and token and the get-code click's timestamp, and
 * shows progress while waiting.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

class BindPhoneOneSubmitClick implements android.view.View.OnClickListener
{

    final BindPhoneOneActivity activity;

    BindPhoneOneSubmitClick(BindPhoneOneActivity bindphoneoneactivity)
    {
        activity = bindphoneoneactivity;
    }

    @Override
    public void onClick(View view)
    {
        String s = (new StringBuilder()).append(activity.phoneInput.getText()).append("").toString();
        s = s.replace(" ", "");
        String s1 = (new StringBuilder()).append(activity.codeInput.getText()).append("").toString();
        s1 = s1.replace(" ", "");
        if (!s.matches("1[358][0-9]{9,9}"))
        {
            Utils.showToast(activity.getResources().getString(2131230919), Toast.LENGTH_SHORT);
            return;
        }
        // The code must be exactly six digits; the phone check runs first, so if both are bad only
        // the phone message is shown.
        if (!s1.matches("[0-9]{6}"))
        {
            Utils.showToast(activity.getResources().getString(2131231027), Toast.LENGTH_SHORT);
            return;
        }
        // If the check fails, or if no login info is saved, nothing is sent and no message is
        // shown.
        if (Utils.checkSdCardAvailable())
        {
            LoginInfo info = Utils.getLoginInfo();
            if (info != null)
            {
                // lastClickTime is whatever value the get-code click last stored on the activity.
                activity.userService.resetPassword(info.userName, info.token, s, s1, activity.lastClickTime);
                activity.showProgress();
            }
        }
    }
}
