/*
 * Click handler that asks the plan activity to select tab index 1 whenever its view is clicked.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXHKPlanSecondTabListener implements View.OnClickListener {
	final WXHKPlanActivity activity;
	
	WXHKPlanSecondTabListener(WXHKPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(1);
	}

}
