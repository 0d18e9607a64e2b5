/*
 * Header tab handler that maps the id of the clicked tab view to one of the activity's three
 * fragments and passes it to selectFragment.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

import com.quarevik.qggame.R;
import com.quarevik.qggame.widget.ProjectHeaderListener;

class WXProjectDetailTabClickListener implements ProjectHeaderListener {
	final WXProjectDetailActivity activity;
	
	WXProjectDetailTabClickListener(WXProjectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabClick(View v) {
		// A view whose id matches none of the three tab ids is ignored.
		switch (v.getId()) {
		case R.id.tab_rz:
			activity.selectFragment(activity.rzFragment);
			break;
		case R.id.tab_bz:
			activity.selectFragment(activity.bzFragment);
			break;
		case R.id.tab_tz:
			activity.selectFragment(activity.tzFragment);
			break;
		}	
	}

}
