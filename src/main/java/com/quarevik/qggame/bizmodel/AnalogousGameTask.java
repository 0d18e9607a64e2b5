/*
 * Builds a signed request for games similar to a given name and passes it to the client as a GET
 * when run. Each parameter goes into two maps: a key-sorted one that is signed, and a plain one
 * that is sent.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class AnalogousGameTask implements Runnable {

	final GameBizModel client;
	final String gameName;

	AnalogousGameTask(GameBizModel client, String gameName) {
		this.client = client;
		this.gameName = gameName;
	}

	@Override
	public void run() {
		// the sign is computed over the parameters sorted by key
		Map keys = new TreeMap(new AnalogousParamComparator(this));
		Map params = new HashMap();
		params.put("gameType", "1");
		keys.put("gameType", "1");

		params.put("gameName", gameName);
		keys.put("gameName", gameName);

		// The sign covers only gameType and gameName, read in the order gameName, gameType; it is
		// added to params alone, so it never signs itself.
		String sign = Utils.signParams("YOUR_SIGN_KEY", keys);
		params.put("sign", sign);
		client.sendGetRequestWithParams(GameRequestType.QUERY_TIP_BY_NAME,
				"/platform-web/platform/mobile/game/queryAnalogous", params);
	}
}
