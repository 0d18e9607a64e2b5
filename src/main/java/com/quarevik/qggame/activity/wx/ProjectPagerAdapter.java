/*
 * Feeds the project activity's fragmentList to a ViewPager. Both getCount and getItem read the
 * list on every call, so the list must be filled before the pager uses this adapter.
 */
package com.quarevik.qggame.activity.wx;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class ProjectPagerAdapter extends FragmentStatePagerAdapter {
	final WXInvestedProjectActivity activity;

	ProjectPagerAdapter(WXInvestedProjectActivity activity, FragmentManager fragmentManger) {
		super(fragmentManger);
		this.activity = activity;
	}

	@Override
	public int getCount() {
	    int size =  activity.fragmentList.size();
		return size;
	}

	@Override
	public Fragment getItem(int pos) {
		return activity.fragmentList.get(pos);
	}
	

}
