/*
 * Closes the project activity when its back view is clicked, with no other state change.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class ProjectBackClickListener implements View.OnClickListener {
	final WXInvestedProjectActivity activity;

	ProjectBackClickListener(WXInvestedProjectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {		
		activity.finish();
	}	
}
