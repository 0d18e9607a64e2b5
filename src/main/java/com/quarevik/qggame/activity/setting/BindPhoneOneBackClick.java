/*
 * Closes the first bind-phone screen when its back control is clicked, by handing the held
 * activity to QGGame.finishActivity.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;

import com.quarevik.qggame.QGGame;

class BindPhoneOneBackClick implements android.view.View.OnClickListener
{

    final BindPhoneOneActivity activity;

    BindPhoneOneBackClick(BindPhoneOneActivity bindphoneoneactivity)
    {
        activity = bindphoneoneactivity;
    }

    @Override
    public void onClick(View view)
    {
        QGGame.getInstance().finishActivity(activity);
    }
}
