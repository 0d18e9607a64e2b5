/*
 * Left-aligns the confirm-card-number field while it has focus and right-aligns it when focus
 * leaves, matching the right alignment that hideKeyboard restores.
 */
package com.quarevik.qggame.activity.bind;

import android.view.Gravity;
import android.view.View;

class ConfirmCardFocusListener implements View.OnFocusChangeListener {
    final BindBankActivity activity;

    ConfirmCardFocusListener(BindBankActivity bindBankActivity) {
        this.activity = bindBankActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.confirmCardEdit.setGravity(Gravity.LEFT);
        } else {
            this.activity.confirmCardEdit.setGravity(Gravity.RIGHT);
        }
    }
}
