/*
 * Maps a swipe-refresh direction to a list request on the fragment's model, sending the fragment's
 * login credentials with each call. A null direction or any other direction sends nothing.
 */
package com.quarevik.qggame.fragment.wx;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

class WXHKNRefreshListener implements SwipyRefreshLayoutListener
{
	final WXHKNFragment fragment;
	WXHKNRefreshListener(WXHKNFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction){
		if(SwipyRefreshLayoutDirection.TOP == direction){
			fragment.hkModel.requestList(fragment.loginInfo.wxToken,fragment.loginInfo.userName,fragment.loginInfo.token, 1, 10, 0);
		}
		else if(SwipyRefreshLayoutDirection.BOTTOM == direction){
			// A bottom pull passes the adapter's item count as the last argument where a top pull
			// passes 0, so it is 10 once ten rows are listed.
			fragment.hkModel.requestList(fragment.loginInfo.wxToken,fragment.loginInfo.userName,fragment.loginInfo.token, 1, 10, fragment.adapter.getCount());
		}
	}
}
