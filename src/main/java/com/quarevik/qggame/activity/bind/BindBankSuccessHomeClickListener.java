/*
 * On a click in the bank-card success screen, asks the shared QGGame instance to go home; the held
 * activity reference is never read.
 */
package com.quarevik.qggame.activity.bind;

import android.view.View;

import com.quarevik.qggame.QGGame;

class BindBankSuccessHomeClickListener implements View.OnClickListener {

    final BindBankSuccessActivity activity;

    BindBankSuccessHomeClickListener(BindBankSuccessActivity activity0) {
        activity = activity0;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().goHome();
    }

}
