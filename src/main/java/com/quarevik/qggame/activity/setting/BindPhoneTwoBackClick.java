/*
 * Closes the second bind-phone screen when its back control is clicked, by passing the held
 * activity to QGGame.finishActivity.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;

import com.quarevik.qggame.QGGame;

class BindPhoneTwoBackClick implements android.view.View.OnClickListener
{

    final BindPhoneTwoActivity activity;

    BindPhoneTwoBackClick(BindPhoneTwoActivity bindphonetwoactivity)
    {
        activity = bindphonetwoactivity;
    }

    @Override
    public void onClick(View view)
    {
        QGGame.getInstance().finishActivity(activity);
    }
}
