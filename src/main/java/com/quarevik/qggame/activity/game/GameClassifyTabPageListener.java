/*
 * Keeps the tab strip in step with the pager: each selected page scrolls the tab list to the same
 * index and marks that tab selected.
 */
package com.quarevik.qggame.activity.game;

import android.support.v4.view.ViewPager;

class GameClassifyTabPageListener implements ViewPager.OnPageChangeListener{

    final GameClassifyTabActivity activity;

    GameClassifyTabPageListener(GameClassifyTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        activity.tabList.setSelection(position);
        activity.tabAdapter.setSelectedIndex(position);
        // Setting the index alone does not redraw the list, so the adapter must be notified before
        // the new highlight shows.
        activity.tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
