/*
 * Closes the detail activity when its back view is clicked.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
	final WXInvestedDetailActivity activity;

	DetailBackClickListener(WXInvestedDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {		
		activity.finish();
	}	
}
