/*
 * Parses a single-game reply into a GameInfoResponse.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.GameInfoResponse;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

class GameInfoParser implements ResponseParser {

	final GameBizModel client;

	GameInfoParser(GameBizModel client) {
		this.client = client;
	}

	@Override
	public ResultMessage parse(String errorCode, String description, String message, String rawResponse, int size)
			throws JSONException {
		GameInfoResponse response = null;
		// Only "0000" takes the parsing branch; other codes give a null GameInfo.
		if ("0000".equals(errorCode)) {
			GameInfo gameInfo = new GameInfo();
			// An empty body keeps the blank GameInfo built above, not null; a body that is not a
			// JSON object throws JSONException.
			if (StringUtils2.isNotEmpty(rawResponse)) {
				gameInfo = JsonConverter.toGameInfo(new JSONObject(rawResponse));
			}
			// message fills the description slot and rawResponse the message slot; description is
			// not passed on.
			response = new GameInfoResponse(errorCode, message, rawResponse, size, gameInfo);
		} else {
			response = new GameInfoResponse(errorCode, message, rawResponse, size, null);
		}
		return response;
	}
}
