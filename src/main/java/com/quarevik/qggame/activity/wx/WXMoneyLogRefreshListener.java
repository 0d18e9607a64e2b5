/*
 * Pull-to-refresh handler for the money log that sends a request with the stored wxToken, userName
 * and token, passing 10 and then a start value that depends on which end was pulled.
 */
package com.quarevik.qggame.activity.wx;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

class WXMoneyLogRefreshListener implements SwipyRefreshLayoutListener {
	final WXMoneyLogActivity activity;
	
	WXMoneyLogRefreshListener(WXMoneyLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (SwipyRefreshLayoutDirection.TOP == direction) {
			activity.moneyService.requestWithIntsTwo(activity.loginInfo.wxToken, activity.loginInfo.userName, activity.loginInfo.token, 10, 0);
		} else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
			// A bottom pull passes the log adapter's current row count, so with 20 rows shown the
			// last argument is 20; a top pull passes 0, and any other direction sends nothing.
			activity.moneyService.requestWithIntsTwo(activity.loginInfo.wxToken, activity.loginInfo.userName, activity.loginInfo.token, 10, activity.logAdapter.getCount());
		}
	}

}
