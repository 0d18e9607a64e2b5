/*
 * Serves the download screen's ViewPager pages straight from the activity's fragments list, so
 * page count and order follow that list; changes to the list must be announced to the adapter
 * before the pager sees them.
 */
package com.quarevik.qggame.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class DownloadPagerAdapter extends FragmentStatePagerAdapter {
    final DownloadUpdateActivity activity;

    DownloadPagerAdapter(DownloadUpdateActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }
}
