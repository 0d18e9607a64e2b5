/*
 * Backs the rank screen's ViewPager with the fragment's own fragments list: the page count is the
 * list size, and page i is the element at index i.
 */
package com.quarevik.qggame.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 游戏排行界面viewpager适配器
 */
class RankPagerAdapter extends FragmentStatePagerAdapter {

    final RankFragment fragment;

    RankPagerAdapter(RankFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragment.fragments.get(i);
    }
}
