/*
 * Handles a click on the second bind-phone screen's logout control by calling
 * QGGame.getInstance().logout().
 */
package com.quarevik.qggame.activity.setting;

import android.view.View;

import com.quarevik.qggame.QGGame;

class BindPhoneTwoLogoutClick implements android.view.View.OnClickListener
{

    final BindPhoneTwoActivity activity;

    BindPhoneTwoLogoutClick(BindPhoneTwoActivity bindphonetwoactivity)
    {
        activity = bindphonetwoactivity;
    }

    @Override
    public void onClick(View view)
    {
        QGGame.getInstance().logout();
    }
}
