/*
 * Pager listener that passes each newly selected page position to the activity's selectDot method.
 * The scroll and scroll-state callbacks do nothing, so only a settled selection reaches the
 * activity.
 */
package com.quarevik.qggame.activity.game;

import android.support.v4.view.ViewPager;

class GameBigPhotoPageListener implements ViewPager.OnPageChangeListener {

    final GameBigPhotoActivity activity;

    GameBigPhotoPageListener(GameBigPhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
