/*
 * Caps the custom recharge amount typed into RechargeFragment's input at 50000 and sends each
 * edited value to the fragment so its bonus and coin lines are recomputed.
 */
package com.quarevik.qggame.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import qy.world.framework.utils.StringUtils2;

class AmountTextWatcher implements TextWatcher {
    final RechargeFragment fragment;

    AmountTextWatcher(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int maxMoney = 50000;
        String text = fragment.amountInput.getText() + "";
        text = text.replace(" ", "");

        if (StringUtils2.isNotEmpty(text)) {
            // Spaces are removed before parsing, so " 3 0 " is read as 30. Empty text triggers no
            // refresh at all.
            int money = Integer.parseInt(text);
            if (money > maxMoney) {
                // Writing the cap back runs this method again once. That second pass reads 50000,
                // which is not above the cap, so the recursion stops there.
                fragment.amountInput.setText(maxMoney + "");
                money = maxMoney;
            }
            fragment.refreshAmounts(money);
        }
    }
}
