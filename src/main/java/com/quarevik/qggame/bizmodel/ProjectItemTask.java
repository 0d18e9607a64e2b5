/*
 * Runnable that requests one project item, sending the deal id and the user's credentials as a GET
 * tagged GET_WX_PROJECT_ITEM, which WxBizModel routes to WxProjectItemCallback.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class ProjectItemTask implements Runnable {
	final WxBizModel owner;
	final String dealId;
	final String userName;
	final String token;
	final String wxToken;
	
	ProjectItemTask(WxBizModel biz, String id, String user, String token, String wxToken) {
		owner = biz;
		this.dealId = id;
		this.userName = user;
		this.token = token;
		this.wxToken = wxToken;
	}

	@Override
	public void run() {
		Map<String, String> queryParams = new HashMap<String, String>();
		// The id is sent under the key dealId here, whereas the invest and contract tasks send it
		// as id.
		queryParams.put("dealId", dealId);
		queryParams.put("userName", userName);
		queryParams.put("token", token);
		queryParams.put("wxToken", wxToken);
		String url = "/platform-web/mobile/firstp2p/common/getItemInfo";
		// trigger the real action
		owner.sendGetRequestWithParams(ApiRequestType.GET_WX_PROJECT_ITEM, url, queryParams);
	}

}
