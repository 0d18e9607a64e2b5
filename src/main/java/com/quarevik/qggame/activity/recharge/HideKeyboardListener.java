/*
 * Click handler set on the bank screen's root layout; it delegates to
 * RechargeBankActivity.hideKeyboard to close the soft keyboard.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;

class HideKeyboardListener implements View.OnClickListener {

    final RechargeBankActivity activity;

    HideKeyboardListener(RechargeBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard();
    }
}
