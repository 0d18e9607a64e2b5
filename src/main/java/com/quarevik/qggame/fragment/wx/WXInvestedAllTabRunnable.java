/*
 * Posted to run later, it calls adjustPagerHeight(0) on the hosting WXInvestedProjectActivity.
 * When the fragment is detached, getActivity() is null, the instanceof check fails and nothing
 * happens.
 */
package com.quarevik.qggame.fragment.wx;

import com.quarevik.qggame.activity.wx.WXInvestedProjectActivity;

/**
 * 全部项目中计算标签页大小
 * 
 */
class WXInvestedAllTabRunnable implements Runnable
{
	final WXInvestedProjectAllFragment fragment;
	WXInvestedAllTabRunnable(WXInvestedProjectAllFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run(){
		if(fragment.getActivity() instanceof WXInvestedProjectActivity){
			((WXInvestedProjectActivity)fragment.getActivity()).adjustPagerHeight(0);
		}
	}
}
