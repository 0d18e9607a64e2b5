/*
 * Confirms an investment. It reads the amount field, validates it, and if a login exists, sends
 * the invest request through the activity's bizService and shows progress.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

class ConfirmInvestClickListener implements View.OnClickListener {
	final WXInvestedActivity activity;

	ConfirmInvestClickListener(WXInvestedActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {		
		String amount = activity.amountInput.getText() + "";	
		// Every space is stripped, so "1 000" reaches checkAmount as "1000".
		amount = amount.replace(" ", "");		
		LoginInfo loginInfo = Utils.getLoginInfo();
		
		// The checks short-circuit in order. loginInfo must be non-null because the next line
		// reads its fields.
		if(activity.checkAmount(amount) && Utils.checkSdCardAvailable() && loginInfo!=null){
            activity.bizService.requestInvest(amount, activity.projectId, loginInfo.userName, loginInfo.token, loginInfo.wxToken);
            activity.showProgress();
		}				
	}	
}
