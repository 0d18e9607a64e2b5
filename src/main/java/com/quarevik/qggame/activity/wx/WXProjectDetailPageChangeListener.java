/*
 * Pager listener for the project detail screen: on each selected page it updates the header's
 * current tab and the pager height, and while the pager scrolls it slides the header's tab
 * indicator.
 */
package com.quarevik.qggame.activity.wx;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

class WXProjectDetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final WXProjectDetailActivity activity;
	
	WXProjectDetailPageChangeListener(WXProjectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.headerHelper.setCurrentTab(position);
		activity.adjustPagerHeight(position);
	}

	@Override
	public void onPageScrolled(int position, float arg1, int offset) {
		// Slide the tab indicator along with the pager
		View view = activity.headerHelper.getIndicatorView();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		params.width = activity.screenWidth/3;
		// The indicator is one third of the screen wide and moves by a third of the pixel offset;
		// on a 1080 screen, position 1 with offset 540 gives width 360 and left margin 360 + 180 =
		// 540.
		params.leftMargin = activity.screenWidth/3 * position + offset/3;
		view.setLayoutParams(params);
	}

}
