/*
 * Runnable that requests a deal contract by sending the amount, item id, user name, token and
 * wxToken as a GET. The request is tagged GET_WX_COMPACT, so WxBizModel hands the reply to its
 * ContentCallback.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class CompactTask implements Runnable {
	final WxBizModel owner;
	final String money;
	final String id;
	final String userName;
	final String token;
	final String wxToken;
	
	CompactTask(WxBizModel biz, String money, String id, String user, String token, String wxToken) {
		owner = biz;
		this.money = money;
		this.id = id;
		this.userName = user;
		this.token = token;
		this.wxToken = wxToken;
	}

	@Override
	public void run() {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("money", money);
		queryParams.put("id", id);
		queryParams.put("userName", userName);
		queryParams.put("token", token);
		queryParams.put("wxToken", wxToken);
		// type is fixed at "1" for every request; it is the only parameter not taken from the
		// constructor.
		queryParams.put("type", "1");
		String url = "/platform-web/mobile/firstp2p/common/getDealContractpre";
		// trigger the real action
		owner.sendGetRequestWithParams(ApiRequestType.GET_WX_COMPACT, url, queryParams);
	}

}
