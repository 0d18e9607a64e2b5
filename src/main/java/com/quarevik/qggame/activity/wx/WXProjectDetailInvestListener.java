/*
 * Invest button handler that copies the rate, repay time, loan type, available amount, minimum
 * amount and project id from the detail activity into an Intent and opens WXInvestedActivity.
 */
package com.quarevik.qggame.activity.wx;

import android.content.Intent;
import android.view.View;

class WXProjectDetailInvestListener implements View.OnClickListener {
	final WXProjectDetailActivity activity;
	
	WXProjectDetailInvestListener(WXProjectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WXInvestedActivity.class);
		intent.putExtra("rate", activity.rateText.getText());
		intent.putExtra("time", activity.repayText.getText());
		intent.putExtra("type", "" + activity.loanTypeText.getText());
		// Takes the text from the second character up to the first slash, so "#500/1000" gives
		// "500"; a value with no slash makes substring throw.
		intent.putExtra("avaliable", activity.investedMoney.substring(1, activity.investedMoney.indexOf("/")));
		
		intent.putExtra("begin_invested", "" + activity.minMoneyText.getText());
		intent.putExtra("projectid", activity.projectId);
		activity.startActivity(intent);
	}

}
