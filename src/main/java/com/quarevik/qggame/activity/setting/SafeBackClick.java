/*
 * Closes the safety screen on a back click through QGGame.finishActivity.
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;

import com.quarevik.qggame.QGGame;

class SafeBackClick implements android.view.View.OnClickListener
{

    final SafeActivity activity;

    SafeBackClick(SafeActivity safeactivity)
    {
        activity = safeactivity;
    }

    @Override
    public void onClick(View view)
    {
        QGGame.getInstance().finishActivity(activity);
    }
}
