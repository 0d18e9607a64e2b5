/*
 * Checks the second-password screen's fields and sends either a first-time set request or a change
 * request through the activity's securityService, choosing the path from userInfo.hasSetSecondPwd.
 * Each failed check shows one message and stops. A sent request shows progress until the
 * activity's event handler hides it.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.utils.Utils;

class SecondPwdSubmitClick implements android.view.View.OnClickListener
{

    final SettingSecondPWdActivity activity;

    SecondPwdSubmitClick(SettingSecondPWdActivity settingsecondpwdactivity)
    {
        activity = settingsecondpwdactivity;
    }

    @Override
    public void onClick(View view)
    {
        // Each field is read as a String with all spaces removed, so "12 34 56" counts as 123456.
        String s = (new StringBuilder()).append(activity.oldPwdInput.getText()).append("").toString();
        s = s.replace(" ", "");
        String s1 = (new StringBuilder()).append(activity.newPwdInput.getText()).append("").toString();
        s1 = s1.replace(" ", "");
        String s2 = (new StringBuilder()).append(activity.confirmPwdInput.getText()).append("").toString();
        s2 = s2.replace(" ", "");
        // Without a second password yet, the first two fields hold the new password and its confirmation
        if (activity.userInfo == null || !activity.userInfo.hasSetSecondPwd)
        {
            // First-time path: the first field must be six digits and the second must equal it, so
            // 123456 followed by 123465 fails on the mismatch.
            if (!s.matches("[0-9]{6}"))
            {
                Utils.showToast(activity.getResources().getString(2131230909), Toast.LENGTH_SHORT);
                return;
            }
            if (!s.equals(s1))
            {
                Utils.showToast(activity.getResources().getString(2131230761), Toast.LENGTH_SHORT);
                return;
            }
            // userInfo is checked again because the outer condition also lets a null userInfo into
            // this branch; if it is null, or the SD-card check fails, nothing is sent and no
            // message is shown.
            if (Utils.checkSdCardAvailable() && activity.userInfo != null)
            {
                activity.securityService.queryGameClassify(activity.userInfo.userName, activity.userInfo.token, s);
                activity.showProgress();
            }
        } else if (!s.matches("[0-9]{6}"))
        {
            // Change path: the checks run in order old, new, then confirmation. Old and new must
            // each be six digits, and the third field must equal the second.
            Utils.showToast(activity.getResources().getString(2131230901), Toast.LENGTH_SHORT);
            return;
        } else if (!s1.matches("[0-9]{6}"))
        {
            Utils.showToast(activity.getResources().getString(2131230890), Toast.LENGTH_SHORT);
            return;
        } else if (!s1.equals(s2))
        {
            Utils.showToast(activity.getResources().getString(2131230761), Toast.LENGTH_SHORT);
            return;
        } else if (Utils.checkSdCardAvailable())
        {
            // The old and new passwords are sent with the user's name and token. If
            // checkSdCardAvailable fails, nothing happens.
            activity.securityService.modifySecondPassword(activity.userInfo.userName, activity.userInfo.token, s, s1);
            activity.showProgress();
            return;
        }
    }
}
