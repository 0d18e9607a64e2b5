/*
 * Fetches one page of games for a classify id when run. The query string and a key-sorted map are
 * filled with the same four values side by side, the map is signed, and the sign is appended to
 * the URL before the GET.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.Utils;

import java.util.Map;
import java.util.TreeMap;

class GameByClassifyTask implements Runnable {

	final GameBizModel client;
	final int classifyId;
	final int startRow;
	final int pageSize;

	GameByClassifyTask(GameBizModel client, int classifyId, int startRow, int pageSize) {
		this.client = client;
		this.classifyId = classifyId;
		this.startRow = startRow;
		this.pageSize = pageSize;
	}

	@Override
	public void run() {
		// the sign is computed over the parameters sorted by key
		Map params = new TreeMap(new ClassifyParamComparator(this));
		StringBuffer urlBuff = new StringBuffer("/platform-web/platform/mobile/game/queryByClassify").append("?classifyId="
				+ this.classifyId);
		// Ints become strings by concatenation, so classifyId 7 is stored as "7", matching the
		// text in the URL.
		params.put("classifyId", classifyId + "");
		urlBuff.append("&gameType=1");
		params.put("gameType", "1");
		urlBuff.append("&startRow=" + this.startRow);
		params.put("startRow", "" + this.startRow);
		urlBuff.append("&pageSize=" + this.pageSize);
		params.put("pageSize", "" + this.pageSize);
		// The map is signed in key order classifyId, gameType, pageSize, startRow, although the
		// URL lists them as classifyId, gameType, startRow, pageSize.
		String sign = Utils.signParams("YOUR_SIGN_KEY", params);
		urlBuff.append("&sign=" + sign);
		client.sendGetRequest(GameRequestType.QUERY_BY_CLASSIFY, urlBuff.toString(), new Object());
	}

}
