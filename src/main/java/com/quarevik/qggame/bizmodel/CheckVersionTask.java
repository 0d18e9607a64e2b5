/*
 * Runnable that builds the query for a version check and sends it as a GET, tagged NEW_VERSION so
 * that VersionChecker.onEvent routes the reply to its parser.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class CheckVersionTask implements Runnable {
	final VersionChecker owner;
	final int versionCode;
	
	CheckVersionTask(VersionChecker biz, int versionCode) {
		owner = biz;
		this.versionCode = versionCode;
	}

	@Override
	public void run() {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("gameId", "1");
		// versionCode goes out as its decimal string, e.g. 12 becomes "12"; gameId and platForm
		// are fixed values.
		queryParams.put("versionCode", ""+versionCode);
		queryParams.put("platForm", "0");
		
		String url = "/platform-web/mobile/game/checkVersion";
		// trigger the real action
		owner.sendGetRequestWithParams(VersionRequestType.NEW_VERSION, url, queryParams);
	}

}
