/*
 * Fragment pager adapter that reads the project detail activity's fragments list on each call, so
 * the page count is that list's size and every position asked for must be below it.
 */
package com.quarevik.qggame.activity.wx;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class WXProjectDetailPagerAdapter extends FragmentStatePagerAdapter {
	final WXProjectDetailActivity activity;
	
	WXProjectDetailPagerAdapter(WXProjectDetailActivity activity, FragmentManager fm) {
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
