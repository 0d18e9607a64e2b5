/*
 * Hides the soft keyboard through RechargeFragment when the view it is attached to, the root
 * layout, is tapped.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

class RechargeHideKeyboardClickListener implements View.OnClickListener {
    final RechargeFragment fragment;

    RechargeHideKeyboardClickListener(RechargeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
    }
}
