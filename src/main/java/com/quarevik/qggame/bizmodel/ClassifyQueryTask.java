/*
 * Requests the game classify list when run. The URL is written by hand with gameType=1, the same
 * pair is signed through a key-sorted map, and the sign is appended last before a plain GET is
 * issued.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.Utils;

import java.util.Map;
import java.util.TreeMap;

class ClassifyQueryTask implements Runnable {

	final GameBizModel client;

	ClassifyQueryTask(GameBizModel client) {
		this.client = client;
	}

	@Override
	public void run() {
		// the sign is computed over the parameters sorted by key
		Map params = new TreeMap(new ClassifyQueryParamComparator(this));
		StringBuffer urlBuff = new StringBuffer("/platform-web/platform/mobile/classify/query");
		urlBuff.append("?gameType=1");
		params.put("gameType", "1");
		String sign = Utils.signParams("YOUR_SIGN_KEY", params);
		urlBuff.append("&sign=" + sign);
		client.sendGetRequest(GameRequestType.QUERY_CLASSIFY, urlBuff.toString(), new Object());
	}

}
