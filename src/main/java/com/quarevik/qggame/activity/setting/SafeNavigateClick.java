/*
 * Opens the safety screen's unbind dialog on every click, with no condition checked.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;

class SafeNavigateClick implements android.view.View.OnClickListener
{

    final SafeActivity activity;

    SafeNavigateClick(SafeActivity safeactivity)
    {
        activity = safeactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showUnbindDialog();
    }
}
