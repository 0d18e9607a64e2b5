/*
 * Left-aligns the name field while it is focused and right-aligns it when focus is lost; the
 * passed view is not used.
 */
package com.quarevik.qggame.activity.bind;

import android.view.Gravity;
import android.view.View;

class NameFocusListener implements View.OnFocusChangeListener {
    final BindBankActivity activity;

    NameFocusListener(BindBankActivity bindBankActivity) {
        this.activity = bindBankActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.nameEdit.setGravity(Gravity.LEFT);
        } else {
            this.activity.nameEdit.setGravity(Gravity.RIGHT);
        }
    }
}
