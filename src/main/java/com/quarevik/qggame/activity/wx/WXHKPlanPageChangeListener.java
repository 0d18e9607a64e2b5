/*
 * Pager listener that keeps the plan activity's tabs in step with swipes by passing each newly
 * selected page index to selectTab; it ignores scroll and scroll-state events.
 */
package com.quarevik.qggame.activity.wx;

import android.support.v4.view.ViewPager;

class WXHKPlanPageChangeListener implements ViewPager.OnPageChangeListener {
	final WXHKPlanActivity activity;
	
	WXHKPlanPageChangeListener(WXHKPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

}
