/*
 * Serves the activity's fragments list to a ViewPager. Both the count and the items are read live
 * from that list, so the list must hold its fragments before the pager asks for them.
 */
package com.quarevik.qggame.activity.wx;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class DetailPagerAdapter extends FragmentStatePagerAdapter {
	final WXInvestedDetailActivity activity;

	DetailPagerAdapter(WXInvestedDetailActivity activity, FragmentManager fragmentManger) {
		super(fragmentManger);
		this.activity = activity;
	}

	@Override
	public int getCount() {
	    int size =  activity.fragments.size();
		return size;
	}

	@Override
	public Fragment getItem(int pos) {
		return activity.fragments.get(pos);
	}
	

}
