/*
 * Pulls the loginUrl field out of a successful reply into a NoticeResponse; a failure yields a
 * null URL.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

import com.quarevik.qggame.bizmodel.event.NoticeResponse;

import org.json.JSONException;
import org.json.JSONObject;

class LoginUrlParser implements ResponseParser {
	final WxBizModel owner;
	
	LoginUrlParser(WxBizModel my) {
		this.owner = my;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) throws JSONException {
		if ("0000".equals(code)) {
			String url = null;
			JSONObject jo = new JSONObject(data);
			// A success reply without loginUrl also yields null, so the URL alone does not tell
			// success from failure.
			if (jo.has("loginUrl")) {
				url = jo.getString("loginUrl");
			}
			
			return new NoticeResponse(code, message, data, httpCode, url);
		} else {
			return new NoticeResponse(code, message, data, httpCode, null);
		}
	}

}
