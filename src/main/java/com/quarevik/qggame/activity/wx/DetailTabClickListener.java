/*
 * Maps a clicked tab to one of the detail activity's fragments. tab1 to tab4 pick tzFragment,
 * rzFragment, hkFragment and bzFragment in that order. Any other id is ignored.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

import com.quarevik.qggame.R;
import com.quarevik.qggame.widget.OnTabClickListener;

class DetailTabClickListener implements OnTabClickListener {
	final WXInvestedDetailActivity activity;

	DetailTabClickListener(WXInvestedDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTabClick(View tab) {
		switch (tab.getId()) {
		case R.id.tab1:
			activity.switchFragment(activity.tzFragment);
			break;
		case R.id.tab2:
			activity.switchFragment(activity.rzFragment);
			break;
		case R.id.tab3:
			activity.switchFragment(activity.hkFragment);
			break;
		case R.id.tab4:
			activity.switchFragment(activity.bzFragment);
			break;
		default:
			break;
		}			
	}	
}
