/*
 * Handles a click on the safety screen's email row. If the user info says the email is already
 * bound, it shows a resource message; otherwise it opens the activity's unbind dialog.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.utils.Utils;

class SafeBindEmailClick implements android.view.View.OnClickListener
{

    final SafeActivity activity;

    SafeBindEmailClick(SafeActivity safeactivity)
    {
        activity = safeactivity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.userInfo.bindEmail)
        {
            Utils.showToast(activity.getResources().getString(2131230786), Toast.LENGTH_SHORT);
            return;
        } else
        {
            activity.showUnbindDialog();
            return;
        }
    }
}
