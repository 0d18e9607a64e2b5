/*
 * Keeps the activity's tab strip in step with its ViewPager: when a page is selected, the tab at
 * the same position becomes current, and both scroll callbacks do nothing.
 */
package com.quarevik.qggame.activity;

import android.support.v4.view.ViewPager;

class DownloadPageListener implements ViewPager.OnPageChangeListener {
    final DownloadUpdateActivity activity;

    DownloadPageListener(DownloadUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        this.activity.tabStrip.setCurrentTab(position);

    }
}
