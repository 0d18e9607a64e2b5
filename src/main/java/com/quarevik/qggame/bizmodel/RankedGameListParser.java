/*
 * Turns a ranked game list reply into a RankedGameListResponse, reading the page start and rank
 * type back from the URL of the request it answers.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.RankedGameListResponse;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.http.FormattedResult;

class RankedGameListParser implements ResponseParser {

	final GameBizModel client;
	final FormattedResult request;

	RankedGameListParser(GameBizModel client, FormattedResult request) {
		this.client = client;
		this.request = request;
	}

	@Override
	public ResultMessage parse(String errorCode, String description, String message, String rawResponse, int size)
			throws JSONException {
		// a request starting at row 0 asked for the first page
		boolean first = false;
		// A plain substring test: "...&startRow=0&pageSize=10" sets first, "startRow=20" does not.
		if (request.url.contains("startRow=0")) {
			first = true;
		}
		Map params = UrlUtils.parseQueryParams(request.url);
		// rankType must come out of the query as a decimal integer string, or parseInt throws
		// NumberFormatException before the reply is looked at.
		int type = Integer.parseInt((String) params.get("rankType"));
		RankedGameListResponse response = null;
		if ("0000".equals(errorCode)) {
			List gameInfos = new ArrayList();
			// An empty body or the literal text "null" leaves an empty list; any other body must
			// be a JSON array.
			if (StringUtils2.isNotEmpty(rawResponse) && !"null".equals(rawResponse)) {
				gameInfos = JsonConverter.toGameInfoList(new JSONArray(rawResponse));
			}
			// first goes into the hasMore slot, and message and rawResponse shift into the
			// description and message slots.
			response = new RankedGameListResponse(errorCode, message, rawResponse, size, gameInfos, first, type);
		} else {
			response = new RankedGameListResponse(errorCode, message, rawResponse, size, null, first, type);
		}
		return response;
	}
}
