/*
 * Pager adapter backed by the activity's fragments list. getCount and getItem read that list on
 * every call, so page positions map directly to list indexes.
 */
package com.quarevik.qggame.activity.game;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class GameClassifyTabPagerAdapter extends FragmentStatePagerAdapter{

    final GameClassifyTabActivity activity;

    GameClassifyTabPagerAdapter(GameClassifyTabActivity activity, FragmentManager fm){
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

}
