/*
 * Shows bankPanel when it is not visible and sets it to GONE when it is, then dismisses the
 * keyboard through BindBankActivity.hideKeyboard, which may also right-align the inputs.
 */
package com.quarevik.qggame.activity.bind;

import android.view.View;

class BankPanelToggleListener implements View.OnClickListener {
    final BindBankActivity activity;

    BankPanelToggleListener(BindBankActivity bindBankActivity) {
        this.activity = bindBankActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.bankPanel.getVisibility() == View.VISIBLE) {
            this.activity.bankPanel.setVisibility(View.GONE);
        } else {
            this.activity.bankPanel.setVisibility(View.VISIBLE);
        }
        this.activity.hideKeyboard();
    }
}
