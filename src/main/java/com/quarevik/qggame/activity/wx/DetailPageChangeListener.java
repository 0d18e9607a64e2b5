/*
 * Keeps the detail activity's tab cursor in step with its ViewPager. Selecting a page selects the
 * tab and resizes the pager. Scrolling slides the cursor, which is a quarter of the screen wide.
 */
package com.quarevik.qggame.activity.wx;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final WXInvestedDetailActivity activity;

	DetailPageChangeListener(WXInvestedDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageSelected(int pos) {
		activity.tabHelper.selectTab(pos);
		activity.adjustPagerHeight(pos);
	}
	@Override
	public void onPageScrolled(int pos, float ratio, int pixelOffset) {
		View currentTab = activity.tabHelper.getCursorView();
		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams)currentTab.getLayoutParams();
		layout.width = activity.screenWidth / 4;
		// The cursor moves a quarter of the scroll offset. With screenWidth 1080, pos 1 and
		// pixelOffset 400, the width is 270 and leftMargin is 270 + 100 = 370.
		layout.leftMargin = activity.screenWidth / 4 * pos + (pixelOffset / 4);
		currentTab.setLayoutParams(layout);				
	}		
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}	
}
