/*
 * Searches games by name, one page per run. Each of gameType, gameName, startRow and pageSize goes
 * into both a sent map and a key-sorted map. The sorted map is signed, and the sign is added only
 * to the sent map before the GET with parameters is made.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class GameByNameTask implements Runnable {

	final GameBizModel client;
	final String gameName;
	final int startRow;
	final int pageSize;

	GameByNameTask(GameBizModel client, String gameName, int startRow, int pageSize) {
		this.client = client;
		this.gameName = gameName;
		this.startRow = startRow;
		this.pageSize = pageSize;
	}

	@Override
	public void run() {
		// the sign is computed over the parameters sorted by key
		Map keys = new TreeMap(new GameByNameParamComparator(this));
		Map params = new HashMap();
		params.put("gameType", "1");
		keys.put("gameType", "1");

		params.put("gameName", gameName);
		keys.put("gameName", gameName);

		// Paging ints become strings by concatenation, e.g. startRow 20 gives "20".
		params.put("startRow", this.startRow + "");
		keys.put("startRow", this.startRow + "");

		params.put("pageSize", this.pageSize + "");
		keys.put("pageSize", this.pageSize + "");

		String sign = Utils.signParams("YOUR_SIGN_KEY", keys);
		params.put("sign", sign);
		client.sendGetRequestWithParams(GameRequestType.QUERY_BY_NAME, "/platform-web/platform/mobile/game/queryByName",
				params);
	}
}
