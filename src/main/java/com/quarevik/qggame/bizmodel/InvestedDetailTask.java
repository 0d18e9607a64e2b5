/*
 * Runnable that requests the details of one invested deal, sending the credentials and the deal id
 * as a GET tagged GET_INVESTED_DETAIL, which WxBizModel routes to InvestedDetailCallback.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class InvestedDetailTask implements Runnable {
	final WxBizModel owner;
	final String wxToken;
	final String userName;
	final String token;
	final String id;
	
	/**
	 * Arguments come in the order wxToken, user, token, id, matching
	 * WxBizModel.requestInvestedDetail; swapping two strings still compiles.
	 */
	InvestedDetailTask(WxBizModel biz, String wxtoken, String user, String token, String id) {
		owner = biz;
		this.wxToken = wxtoken;
		this.userName = user;
		this.token = token;
		this.id = id;
	}

	@Override
	public void run() {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("wxToken", wxToken);
		queryParams.put("userName", userName);
		queryParams.put("token", token);
		queryParams.put("id", id);
		String url = "/platform-web/mobile/firstp2p/common/getDealDetails";
		
		// trigger the real action
		owner.sendGetRequestWithParams(ApiRequestType.GET_INVESTED_DETAIL, url, queryParams);
	}

}
