/*
 * Runnable that places a bid by sending the amount, item id, user name, token and wxToken as a
 * GET. The request is tagged WX_INVESTED, so WxBizModel passes the reply to its
 * PassThroughCallback.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class InvestTask implements Runnable {
	final WxBizModel owner;
	final String money;
	final String id;
	final String userName;
	final String token;
	final String wxToken;
	
	InvestTask(WxBizModel biz, String mm, String id, String user, String token, String wxToken) {
		owner = biz;
		this.money = mm;
		this.id = id;
		this.userName = user;
		this.token = token;
		this.wxToken = wxToken;
	}

	@Override
	public void run() {
		// Each value is put as given with no checks; a null field becomes a null value in the
		// HashMap.
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("money", money);
		queryParams.put("id", id);
		queryParams.put("userName", userName);
		queryParams.put("token", token);
		queryParams.put("wxToken", wxToken);
		String url = "/platform-web/mobile/firstp2p/doBid";
		// trigger the real action
		owner.sendGetRequestWithParams(ApiRequestType.WX_INVESTED, url, queryParams);
	}

}
