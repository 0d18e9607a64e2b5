/*
 * Puts into BindBankActivity's bankNameText the string resource matching the tapped bank icon,
 * then clicks bankSelectRow so that its listener toggles bankPanel and hides the keyboard. Each of
 * the nine icons and bankNameText itself get their own instance. The id of bankNameText matches
 * none of the cases, so tapping it leaves the text unchanged and only toggles the panel.
 */
package com.quarevik.qggame.activity.bind;

import android.view.View;

import com.quarevik.qggame.R;

class BankIconClickListener implements View.OnClickListener {
    final BindBankActivity activity;

    BankIconClickListener(BindBankActivity bindBankActivity) {
        this.activity = bindBankActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_ny:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_ny));
                break;
            case R.id.b_gs:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_gs));
                break;
            case R.id.b_js:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_js));
                break;
            case R.id.b_jt:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_jt));
                break;
            case R.id.b_china:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_china));
                break;
            case R.id.b_zx:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_zx));
                break;
            case R.id.b_gd:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_gd));
                break;
            case R.id.b_pa:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_pa));
                break;
            case R.id.b_xy:
                this.activity.bankNameText.setText(this.activity.getResources().getString(R.string.b_xy));
                break;
        }
        // Runs for every view, matched or not; after a bank is picked from the open panel, this
        // click hides the panel again.
        this.activity.bankSelectRow.performClick();
    }
}
