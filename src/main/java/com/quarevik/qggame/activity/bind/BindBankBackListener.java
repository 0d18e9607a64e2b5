/*
 * Back-button handler that passes BindBankActivity to QGGame.finishActivity instead of calling
 * finish directly, matching the system-back and swipe-end paths.
 */
package com.quarevik.qggame.activity.bind;

import android.view.View;

import com.quarevik.qggame.QGGame;

class BindBankBackListener implements View.OnClickListener {
    final BindBankActivity activity;

    BindBankBackListener(BindBankActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().finishActivity(this.activity);
    }
}
