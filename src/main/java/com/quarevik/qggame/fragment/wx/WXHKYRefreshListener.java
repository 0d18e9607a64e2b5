/*
 * Maps a swipe-refresh direction to a list request on the fragment's model with the user's
 * credentials. It matches WXHKNRefreshListener except that its fourth argument is 0 instead of 1.
 */
package com.quarevik.qggame.fragment.wx;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

class WXHKYRefreshListener implements SwipyRefreshLayoutListener
{
	final WXHKYFragment fragment;
	WXHKYRefreshListener(WXHKYFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction){
		if(SwipyRefreshLayoutDirection.TOP == direction){
			fragment.hkModel.requestList(fragment.loginInfo.wxToken,fragment.loginInfo.userName,fragment.loginInfo.token, 0, 10, 0);
		}
		else if(SwipyRefreshLayoutDirection.BOTTOM == direction){
			// A bottom pull sends the adapter's current count as the last argument, so it is 20
			// with twenty rows shown, against 0 for a top pull.
			fragment.hkModel.requestList(fragment.loginInfo.wxToken,fragment.loginInfo.userName,fragment.loginInfo.token, 0, 10, fragment.adapter.getCount());
		}
	}
}
