/*
 * Keeps RankFragment's tab indicator in step with its ViewPager. Selecting a page highlights the
 * matching tab, and dragging slides the cursor view across four equal slots.
 */
package com.quarevik.qggame.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

class RankPageChangeListener implements ViewPager.OnPageChangeListener {

    final RankFragment fragment;

    RankPageChangeListener(RankFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tabIndicator.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        View view = fragment.tabIndicator.getCursorView();
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) view.getLayoutParams();
        para.width = fragment.screenWidth / 4;
        // Example: on a 1080-pixel screen each slot is 270 pixels wide. Page 1 dragged by 400
        // pixels gives 270 + 100 = 370, so a swipe of one screen width moves the cursor by one
        // slot.
        para.leftMargin = fragment.screenWidth / 4 * position + positionOffsetPixels / 4;
        view.setLayoutParams(para);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
