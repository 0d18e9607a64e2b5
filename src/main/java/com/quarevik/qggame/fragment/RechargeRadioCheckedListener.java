/*
 * Reacts to a change of recharge amount button. The custom button enables typed entry and
 * recomputes from the typed value; any preset disables entry and recomputes from its fixed amount.
 */
package com.quarevik.qggame.fragment;

import android.text.Html;
import android.widget.RadioButton;

import com.quarevik.qggame.R;
import com.quarevik.qggame.widget.MyRadioGroup;
import com.quarevik.qggame.widget.OnGroupCheckedChangeListener;

import qy.world.framework.utils.StringUtils2;

class RechargeRadioCheckedListener implements OnGroupCheckedChangeListener {
    final RechargeFragment fragment;

    RechargeRadioCheckedListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) fragment.rootView.findViewById(checkedId);
        // The qt_rb id marks the custom button; every other id is treated as a preset and priced
        // through getSelectedAmount.
        if (checkedId == R.id.qt_rb) {
            fragment.amountInput.setEnabled(true);
            fragment.redPacketText.setText(
                    Html.fromHtml(
                            String.format(fragment.getResources().getString(R.string.recharge_hb),
                                    "0.0元")));
            String text = fragment.amountInput.getText() + "";
            text = text.replace(" ", "");

            // Empty or blank input counts as 0 here, while AmountTextWatcher skips empty text;
            // spaces are removed first, so " 5 0 " reads as 50.
            int money = StringUtils2.isNotEmpty(text) ? Integer.parseInt(text) : 0;
            fragment.refreshAmounts(money);
        } else {
            fragment.amountInput.setEnabled(false);
            int money = fragment.getSelectedAmount();
            fragment.refreshAmounts(money);
        }
    }
}
