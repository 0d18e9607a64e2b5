/*
 * Closes the bank-card confirmation screen when its back control is clicked, by asking the shared
 * QGGame instance to finish the held activity.
 */
package com.quarevik.qggame.activity.bind;

import android.view.View;

import com.quarevik.qggame.QGGame;

class BindBankEnsureBackClickListener implements View.OnClickListener {

    final BindBankEnsureActivity activity;

    BindBankEnsureBackClickListener(BindBankEnsureActivity activity0) {
        activity = activity0;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(activity);
    }

}
