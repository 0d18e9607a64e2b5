/*
 * Validates the typed amount and opens WXCompactActivity with the project id and amount. Unlike
 * the confirm path, this one does not check for a login.
 */
package com.quarevik.qggame.activity.wx;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.utils.Utils;

class InvestClickListener implements View.OnClickListener {
	final WXInvestedActivity activity;

	InvestClickListener(WXInvestedActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {		
		String amount = activity.amountInput.getText() + "";	
		amount = amount.replace(" ", "");
		
		// The extra keys "projectid" and "money" must match what WXCompactActivity reads.
		if(activity.checkAmount(amount) && Utils.checkSdCardAvailable()){
            Intent intent = new Intent(activity, WXCompactActivity.class);
            intent.putExtra("projectid",activity.projectId);
            intent.putExtra("money",amount);
            activity.startActivity(intent);
		}				
	}	
}
