/*
 * Deferred task that calls adjustPagerHeight(0) on the fragment's host. It returns early when the
 * fragment is detached and getActivity() yields null. A non-null host must be a
 * WXProjectDetailActivity.
 */
package com.quarevik.qggame.fragment.wx;

import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;

class WXProjectDetailRZRunnable implements Runnable
{
	final WXInvestedRZFragment fragment;
	WXProjectDetailRZRunnable(WXInvestedRZFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void run(){
		WXProjectDetailActivity activity = (WXProjectDetailActivity) this.fragment.getActivity();
		if (activity == null) {
			return;
		}
		activity.adjustPagerHeight(0);
	}
}
