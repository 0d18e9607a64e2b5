/*
 * Dismisses the dialog it was built with when clicked, for the safety screen; only the dialog is
 * used when the click arrives.
 */
package com.quarevik.qggame.activity.setting;

import android.app.Dialog;
import android.view.View;

class DialogDismissClick implements android.view.View.OnClickListener
{

    final Dialog dialog;
    final SafeActivity activity;

    DialogDismissClick(SafeActivity safeactivity, Dialog dialog1)
    {
        activity = safeactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
