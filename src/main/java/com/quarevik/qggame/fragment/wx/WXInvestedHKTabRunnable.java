/*
 * Deferred task that calls adjustPagerHeight(0) on the host when it is a WXInvestedDetailActivity.
 * A null or different host fails the instanceof test, so the call is skipped.
 */
package com.quarevik.qggame.fragment.wx;

import com.quarevik.qggame.activity.wx.WXInvestedDetailActivity;

class WXInvestedHKTabRunnable implements Runnable
{
	final WXInvestedHKFragment fragment;
	WXInvestedHKTabRunnable(WXInvestedHKFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run(){
		if(fragment.getActivity() instanceof WXInvestedDetailActivity){
			((WXInvestedDetailActivity)fragment.getActivity()).adjustPagerHeight(0);
		}
	}
}
