/*
 * Validates the recharge amount and starts payment. A checked radio button is required: the
 * R.id.qt_rb choice takes a typed amount that must lie within 10..50000, other choices use
 * getSelectedAmount(), and amountIndex then picks the route.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.recharge.RechargeBankActivity;
import com.quarevik.qggame.utils.Utils;

/**
 * 确认充值按钮监听器
 */
class RechargeConfirmListener implements View.OnClickListener {

    final RechargeFragment fragment;

    RechargeConfirmListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // -1 is RadioGroup's value for no button checked, which ends in the choose_money_error
        // toast.
        if (fragment.amountRadioGroup.getCheckedRadioButtonId() != -1) {
            Intent intent = new Intent(fragment.getActivity(), RechargeBankActivity.class);
            if (fragment.amountRadioGroup.getCheckedRadioButtonId() == R.id.qt_rb) {
                String input = fragment.amountInput.getText() + "";
                // Spaces are stripped before parsing, so " 1 00" becomes "100".
                input = input.replace(" ", "");
                if (StringUtils2.isNotEmpty(input)) {
                    int i = Integer.parseInt(input);
                    // The bounds are inclusive: 10 and 50000 pass, while 9 and 50001 show
                    // money_error.
                    if (i < 10 || i > 50000) {
                        Utils.showToast(
                                fragment.getResources().getString(R.string.money_error), Toast.LENGTH_SHORT);
                    } else {
                        // amountIndex 0 passes the amount as a string extra to
                        // RechargeBankActivity, 1 goes through paymentService, and any other value
                        // does nothing.
                        if (fragment.amountIndex == 0) {
                            intent.putExtra("money", i + "");
                            fragment.startActivity(intent);
                        } else if (fragment.amountIndex == 1) {
                            // payReady is cleared after queryUserInfo(), so further clicks are
                            // ignored while it stays false; payMoney is stored before the query
                            // starts.
                            if(Utils.checkSdCardAvailable() && fragment.payReady) {
                                fragment.payMoney = i;
                                fragment.paymentService.queryUserInfo();
                                fragment.payReady = false;
                            }
                        }
                    }
                } else {
                    Utils.showToast(
                            fragment.getResources().getString(R.string.money_error), Toast.LENGTH_SHORT);
                }
            } else {
                // Preset buttons skip the range check and use getSelectedAmount() directly.
                int amount = fragment.getSelectedAmount();
                if (fragment.amountIndex == 0) {
                    intent.putExtra("money", amount + "");
                    fragment.startActivity(intent);
                } else if (fragment.amountIndex == 1) {
                    if(Utils.checkSdCardAvailable() && fragment.payReady) {
                        fragment.payMoney = amount;
                        fragment.paymentService.queryUserInfo();
                        fragment.payReady = false;
                    }
                }
            }
        } else {
            Utils.showToast(fragment.getResources().getString(R.string.choose_money_error), Toast.LENGTH_SHORT);
        }
    }
}
