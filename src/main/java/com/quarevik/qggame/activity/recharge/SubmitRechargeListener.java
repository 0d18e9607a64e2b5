/*
 * Submit handler of the bank details form. It reads the five fields with all spaces removed and
 * checks them in order, stopping at the first failure with a matching toast. It then completes the
 * PaymentInfo from buildPaymentInfo and sends it with submitXfOrder.
 */
package com.quarevik.qggame.activity.recharge;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.PaymentInfo;
import com.quarevik.qggame.utils.ParamMappings;
import com.quarevik.qggame.utils.Utils;

import qy.world.framework.utils.StringUtils2;

class SubmitRechargeListener implements View.OnClickListener {

    final RechargeBankActivity activity;

    SubmitRechargeListener(RechargeBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String bankName = (activity.bankNameText.getText() + "").replace(" ", "");
        String cardUserName = (activity.accountNameInput.getText() + "").replace(" ", "");
        String cardNum = (activity.cardNumberInput.getText() + "").replace(" ", "");
        String bankCardNum = (activity.bankCardInput.getText() + "").replace(" ", "");
        String phone = (activity.phoneInput.getText() + "").replace(" ", "");

        // A bank label still showing the R.string.xzyh placeholder counts as no bank
        // chosen.
        if (!StringUtils2.isNotEmpty(bankName) || activity.getResources().getString(R.string.xzyh).equals(bankName)) {
            Utils.showToast(activity.getResources().getString(R.string.please_choose_bank), Toast.LENGTH_SHORT);
            return;
        }

        if (!StringUtils2.isNotEmpty(cardUserName)) {
            Utils.showToast(activity.getResources().getString(R.string.please_input_bank_uname), Toast.LENGTH_SHORT);
            return;
        }

        if (!StringUtils2.isNotEmpty(cardNum)) {
            Utils.showToast(activity.getResources().getString(R.string.please_input_bank_uid), Toast.LENGTH_SHORT);
            return;
        }

        if (!StringUtils2.isNotEmpty(bankCardNum)) {
            Utils.showToast(activity.getResources().getString(R.string.please_input_bank_card), Toast.LENGTH_SHORT);
            return;
        }

        if (!StringUtils2.isNotEmpty(phone)) {
            Utils.showToast(activity.getResources().getString(R.string.please_input_phone), Toast.LENGTH_SHORT);
            return;
        }

        // Requires 11 digits starting with 13, 15 or 18: 13812345678 passes, while 14812345678 and
        // 1381234567 fail.
        if (!phone.matches("1[358][0-9]{9,9}")) {
            Utils.showToast(activity.getResources().getString(R.string.phone_format), Toast.LENGTH_SHORT);
            return;
        }


        if (Utils.checkSdCardAvailable()) {
            PaymentInfo info = activity.buildPaymentInfo();
            // The bank label text goes to ParamMappings.getBankCode to give channelSub and is also
            // sent unchanged as bName.
            info.channelSub = ParamMappings.getBankCode(bankName);
            info.cUserName = cardUserName;
            info.cNum = cardNum;
            info.bNum = bankCardNum;
            info.phone = phone;
            info.bName = bankName;

            // Needs activity.loginInfo to be non-null for its token; the dialog shown next is
            // closed by the XFOrderResponse handler in RechargeBankActivity.
            activity.rechargeService.submitXfOrder(info, activity.loginInfo.token);
            activity.showProgress();
        }
    }
}
