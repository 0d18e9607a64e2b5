/*
 * Switches the payment channel. A click on pay_yl_root sets amountIndex to 0 and one on
 * pay_wx_root sets it to 1, and the two indicator views swap checked and unchecked backgrounds.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

import com.quarevik.qggame.R;

/**
 * 支付类型切换监听器
 */
class RechargeTypeListener implements View.OnClickListener {

    final RechargeFragment fragment;

    RechargeTypeListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id change neither amountIndex nor the indicators.
        switch (v.getId()) {
            case R.id.pay_yl_root:
                // RechargeConfirmListener reads this index: 0 leads to RechargeBankActivity, and 1
                // leads to the paymentService query.
                fragment.amountIndex = 0;
                fragment.payChannelFirstView.setBackgroundDrawable(
                        fragment.getResources().getDrawable(R.mipmap.checked));
                fragment.payChannelSecondView.setBackgroundDrawable(
                        fragment.getResources().getDrawable(R.mipmap.unchecked));
                break;
            case R.id.pay_wx_root:
                fragment.amountIndex = 1;
                fragment.payChannelSecondView.setBackgroundDrawable(
                        fragment.getResources().getDrawable(R.mipmap.checked));
                fragment.payChannelFirstView.setBackgroundDrawable(
                        fragment.getResources().getDrawable(R.mipmap.unchecked));
                break;
        }
    }
}
