/*
 * Gives RechargeFragment's back view a click handler that takes no action.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

class RechargeEmptyClickListener implements View.OnClickListener {
    final RechargeFragment fragment;

    RechargeEmptyClickListener(RechargeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
