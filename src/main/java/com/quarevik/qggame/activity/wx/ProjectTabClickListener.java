/*
 * Routes header tab clicks to the project activity's fragments. tab1 to tab4 map to allFragment,
 * tzzFragment, hkzFragment and yhqFragment. Other ids do nothing.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

import com.quarevik.qggame.R;
import com.quarevik.qggame.widget.HeaderScrollListener;

class ProjectTabClickListener implements HeaderScrollListener {
	final WXInvestedProjectActivity activity;

	ProjectTabClickListener(WXInvestedProjectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onHeaderTabClick(View tab) {
		switch (tab.getId()) {
		case R.id.tab1:
			activity.switchFragment(activity.allFragment);
			break;
		case R.id.tab2:
			activity.switchFragment(activity.tzzFragment);
			break;
		case R.id.tab3:
			activity.switchFragment(activity.hkzFragment);
			break;
		case R.id.tab4:
			activity.switchFragment(activity.yhqFragment);
			break;
		default:
			break;
		}			
	}	
}
