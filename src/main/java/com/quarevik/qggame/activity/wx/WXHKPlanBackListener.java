/*
 * Click handler that finishes the WXHKPlanActivity passed to it, with no other effect.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXHKPlanBackListener implements View.OnClickListener {
	final WXHKPlanActivity activity;
	
	WXHKPlanBackListener(WXHKPlanActivity activity) {
		this.activity =  activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
