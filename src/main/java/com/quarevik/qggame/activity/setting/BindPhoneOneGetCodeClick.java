/*
 * Checks the phone number typed on the first bind-phone screen, then asks the user service to send
 * a code and calls the activity's onSendCodeDone.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.utils.Utils;

class BindPhoneOneGetCodeClick implements android.view.View.OnClickListener
{

    final BindPhoneOneActivity activity;

    BindPhoneOneGetCodeClick(BindPhoneOneActivity bindphoneoneactivity)
    {
        activity = bindphoneoneactivity;
    }

    @Override
    public void onClick(View view)
    {
        // All spaces are stripped, so a number typed in groups still matches.
        String s = (new StringBuilder()).append(activity.phoneInput.getText()).append("").toString();
        s = s.replace(" ", "");
        // The number must be exactly 11 digits: a 1, then 3, 5 or 8, then nine more; 138 0000 0000
        // passes, 12800000000 fails.
        if (!s.matches("1[358][0-9]{9,9}"))
        {
            Utils.showToast(activity.getResources().getString(2131230919), Toast.LENGTH_SHORT);
            return;
        }
        if (Utils.checkSdCardAvailable())
        {
            // Stored on the activity because the submit click sends this same value along with the
            // code.
            activity.lastClickTime = System.currentTimeMillis();
            activity.userService.registerPhone(s, activity.lastClickTime);
            activity.onSendCodeDone();
        }
    }
}
