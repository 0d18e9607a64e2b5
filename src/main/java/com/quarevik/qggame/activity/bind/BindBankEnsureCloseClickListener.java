/*
 * Closes the bank-card confirmation screen when its close control is clicked, through the same
 * QGGame finishActivity call that the back listener makes.
 */
package com.quarevik.qggame.activity.bind;

import android.view.View;

import com.quarevik.qggame.QGGame;

class BindBankEnsureCloseClickListener implements View.OnClickListener {

    final BindBankEnsureActivity activity;

    BindBankEnsureCloseClickListener(BindBankEnsureActivity activity0) {
        activity = activity0;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(activity);
    }

}
