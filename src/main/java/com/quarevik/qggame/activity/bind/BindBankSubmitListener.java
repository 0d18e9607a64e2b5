/*
 * Validates BindBankActivity's form and, when it passes, starts BindBankEnsureActivity with the
 * values as intent extras. Every value has all spaces removed first, so a card typed as "1234
 * 5678" is sent as "12345678".
 */
package com.quarevik.qggame.activity.bind;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.ParamMappings;
import com.quarevik.qggame.utils.Utils;

class BindBankSubmitListener implements View.OnClickListener {
    final BindBankActivity activity;

    BindBankSubmitListener(BindBankActivity bindBankActivity) {
        this.activity = bindBankActivity;
    }

    @Override
    public void onClick(View v) {
        String name = this.activity.nameEdit.getText() + "";
        name = name.replace(" ", "");
        String idnumber = this.activity.idNumberEdit.getText() + "";
        idnumber = idnumber.replace(" ", "");
        String bankName = this.activity.bankNameText.getText() + "";
        bankName = bankName.replace(" ", "");
        String cardnumber = this.activity.cardNumberEdit.getText() + "";
        cardnumber = cardnumber.replace(" ", "");
        String cardNumber2 = this.activity.confirmCardEdit.getText() + "";
        cardNumber2 = cardNumber2.replace(" ", "");
        // Checks run in the order name, identity number, bank, card number, and only the first
        // empty one is reported. A field holding only spaces is empty after stripping and counts
        // as missing.
        if (!StringUtils2.isNotEmpty(name)) {
            Utils.showToast(this.activity.getResources().getString(R.string.name_null_error), Toast.LENGTH_SHORT);
        } else if (!StringUtils2.isNotEmpty(idnumber)) {
            Utils.showToast(this.activity.getResources().getString(R.string.idnumber_null_error), Toast.LENGTH_SHORT);
        } else if (!StringUtils2.isNotEmpty(bankName)) {
            Utils.showToast(this.activity.getResources().getString(R.string.bank_name_null_error), Toast.LENGTH_SHORT);
        } else if (!StringUtils2.isNotEmpty(cardnumber)) {
            Utils.showToast(this.activity.getResources().getString(R.string.cardnumber_null_error), Toast.LENGTH_SHORT);
        } else if (cardnumber.equals(cardNumber2)) {
            Intent intent = new Intent(this.activity, BindBankEnsureActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("belongbank", bankName);
            // The bank code is looked up by the space-free bank name taken from bankNameText.
            intent.putExtra("belongbankid", ParamMappings.getBankCode(bankName));
            intent.putExtra("bindcardid", cardnumber);
            intent.putExtra("identityid", idnumber);
            this.activity.startActivity(intent);
        } else {
            Utils.showToast(this.activity.getResources().getString(R.string.confirm_cardnumber_error), Toast.LENGTH_SHORT);
        }
    }
}
