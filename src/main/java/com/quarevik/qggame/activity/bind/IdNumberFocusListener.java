/*
 * Left-aligns the identity number field during editing and right-aligns it once focus moves away,
 * the same state applyFieldGravity sets on all inputs.
 */
package com.quarevik.qggame.activity.bind;

import android.view.Gravity;
import android.view.View;

class IdNumberFocusListener implements View.OnFocusChangeListener {
    final BindBankActivity activity;

    IdNumberFocusListener(BindBankActivity bindBankActivity) {
        this.activity = bindBankActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.idNumberEdit.setGravity(Gravity.LEFT);
        } else {
            this.activity.idNumberEdit.setGravity(Gravity.RIGHT);
        }
    }
}
