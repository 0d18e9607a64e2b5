/*
 * Runnable that asks for the login URL by sending the user name and token as a GET tagged
 * GET_LOGIN_URL, which WxBizModel parses with LoginUrlParser.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class LoginUrlTask implements Runnable {
	final WxBizModel owner;
	final String userName;
	final String token;
	
	LoginUrlTask(WxBizModel biz, String user, String token) {
		owner = biz;
		userName = user;
		this.token = token;
	}

	@Override
	public void run() {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("userName", userName);
		queryParams.put("token", token);
		// The path ends in 1 for login; RegisterUrlTask uses the same path ending in 0.
		String url = "/platform-web/mobile/firstp2p/pre/1";
		// trigger the real action
		owner.sendGetRequestWithParams(ApiRequestType.GET_LOGIN_URL, url, queryParams);
	}

}
