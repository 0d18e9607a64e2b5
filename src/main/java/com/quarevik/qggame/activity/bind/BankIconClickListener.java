package com.quarevik.qggame.activity.bind;

import android.view.View;

import com.quarevik.qggame.R;

/**
 * Shared by the nine bank icons and the bank name text. An icon sets the name to the matching
 * bank_1 to bank_9 string. Any other view, including the name text, leaves the name unchanged.
 */
class BankIconClickListener implements View.OnClickListener {
    final BindBankActivity activity;

    BankIconClickListener(BindBankActivity bindBankActivity) {
        this.activity = bindBankActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_1:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_1));
                break;
            case R.id.bank_2:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_2));
                break;
            case R.id.bank_3:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_3));
                break;
            case R.id.bank_4:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_4));
                break;
            case R.id.bank_5:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_5));
                break;
            case R.id.bank_6:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_6));
                break;
            case R.id.bank_7:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_7));
                break;
            case R.id.bank_8:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_8));
                break;
            case R.id.bank_9:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.bank_9));
                break;
        }
        // Clicking the select row reuses BankPanelToggleListener, so every click here also toggles
        // the bank panel and hides the keyboard.
        this.activity.bankSelectRow.performClick();
    }
}
