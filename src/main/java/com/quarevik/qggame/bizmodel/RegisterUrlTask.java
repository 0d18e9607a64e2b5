/*
 * Runnable that asks for the register URL by sending the user name and token as a GET tagged
 * GET_REGISTER_URL, which WxBizModel parses with RegisterUrlParser.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class RegisterUrlTask implements Runnable {
	final WxBizModel owner;
	final String userName;
	final String token;
	
	RegisterUrlTask(WxBizModel biz, String user, String token) {
		owner = biz;
		userName = user;
		this.token = token;
	}

	@Override
	public void run() {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("userName", userName);
		queryParams.put("token", token);
		// Same path as LoginUrlTask except that the final segment is 0.
		String url = "/platform-web/mobile/firstp2p/pre/0";
		// trigger the real action
		owner.sendGetRequestWithParams(ApiRequestType.GET_REGISTER_URL, url, queryParams);
	}

}
