/*
 * Shared click handler for the nine bank icons and the bank label of RechargeBankActivity. The
 * clicked view's id picks one string resource to write into the activity's bankNameText. Every
 * click then expands or collapses the bank panel by clicking the toggle button.
 * SubmitRechargeListener later reads that label as the bank name.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;

import com.quarevik.qggame.R;

class BankSelectListener implements View.OnClickListener {

    final RechargeBankActivity activity;

    BankSelectListener(RechargeBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The label's own id matches no case, so clicking the label changes no text and only
        // toggles the panel.
        switch (view.getId()) {

            case R.id.b_ny:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberWoxp));
                break;
            case R.id.b_gs:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberJh));
                break;
            case R.id.b_js:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberJs));
                break;
            case R.id.b_jt:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberNy));
                break;
            case R.id.b_china:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberId));
                break;
            case R.id.b_zx:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberTgb));
                break;
            case R.id.b_gd:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberCgb));
                break;
            case R.id.b_pa:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberPfb));
                break;
            case R.id.b_xy:
                activity.bankNameText.setText(activity.getResources().getString(R.string.bankNumberPab));
                break;
        }
        // performClick runs ToggleBankPanelListener, so a pick made from the open panel closes it
        // again.
        activity.toggleButton.performClick();
    }
}
