/*
 * Left-aligns BindBankActivity's card number field while it has focus and right-aligns it when
 * focus leaves; the view argument is ignored, and the field is reached through the activity.
 */
package com.quarevik.qggame.activity.bind;

import android.view.Gravity;
import android.view.View;

class CardNumberFocusListener implements View.OnFocusChangeListener {
    final BindBankActivity activity;

    CardNumberFocusListener(BindBankActivity bindBankActivity) {
        this.activity = bindBankActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.cardNumberEdit.setGravity(Gravity.LEFT);
        } else {
            this.activity.cardNumberEdit.setGravity(Gravity.RIGHT);
        }
    }
}
