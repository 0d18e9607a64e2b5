/*
 * Submits a bank-card binding on click by passing the stored user name and token, with the card
 * fields held on the activity, to its bank-card service, then shows progress.
 */
package com.quarevik.qggame.activity.bind;

import android.view.View;

import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

class BindBankEnsureSubmitClickListener implements View.OnClickListener {

    final BindBankEnsureActivity activity;

    BindBankEnsureSubmitClickListener(BindBankEnsureActivity activity0) {
        activity = activity0;
    }

    @Override
    public void onClick(View v) {
        LoginInfo info = Utils.getLoginInfo();
        // Without saved login info the click does nothing and no progress is shown.
        if (info != null) {
            activity.bankCardService.bindBankCard(info.userName, info.token,
                    activity.cardNumber, activity.bankName, activity.bankId,
                    activity.name, activity.identityId);
            activity.showProgress();
        }
    }

}
