/*
 * Deferred task that calls adjustPagerHeight(0) on the activity hosting the web client's fragment.
 * That activity must be a WXProjectDetailActivity for the cast to succeed.
 */
package com.quarevik.qggame.fragment.wx;

import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;

class WXInvestedRZWebViewRunnable implements Runnable
{
	final WXInvestedRZWebViewClient client;
	WXInvestedRZWebViewRunnable(WXInvestedRZWebViewClient client){
		this.client = client;
	}
	@Override
	public void run(){
		((WXProjectDetailActivity) this.client.fragment.getActivity()).adjustPagerHeight(0);
	}
}
