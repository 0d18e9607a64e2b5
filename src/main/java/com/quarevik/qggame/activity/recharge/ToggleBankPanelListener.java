/*
 * Flips the bank panel between VISIBLE and GONE; any state other than VISIBLE, INVISIBLE included,
 * becomes visible. BankSelectListener triggers it after each pick.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;

class ToggleBankPanelListener implements View.OnClickListener {

    final RechargeBankActivity activity;

    ToggleBankPanelListener(RechargeBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.bankPanel.getVisibility() == View.VISIBLE) {
            activity.bankPanel.setVisibility(View.GONE);
        } else {
            activity.bankPanel.setVisibility(View.VISIBLE);
        }
    }
}
