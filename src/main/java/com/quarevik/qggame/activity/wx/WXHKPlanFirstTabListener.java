/*
 * Click handler that asks the plan activity to select tab index 0 whenever its view is clicked.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXHKPlanFirstTabListener implements View.OnClickListener {
	final WXHKPlanActivity activity;
	
	WXHKPlanFirstTabListener(WXHKPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(0);
	}

}
