/*
 * Pulls a URL out of a successful register-URL reply into a NoticeResponse; the steps match
 * LoginUrlParser.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

import com.quarevik.qggame.bizmodel.event.NoticeResponse;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterUrlParser implements ResponseParser {
	final WxBizModel owner;
	
	RegisterUrlParser(WxBizModel my) {
		this.owner = my;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) throws JSONException {
		if ("0000".equals(code)) {
			String url = null;
			JSONObject jo = new JSONObject(data);
			// The key read is loginUrl, the same one LoginUrlParser uses; if it is missing the
			// response carries null, just as on failure.
			if (jo.has("loginUrl")) {
				url = jo.getString("loginUrl");
			}
			
			return new NoticeResponse(code, message, data, httpCode, url);
		} else {
			return new NoticeResponse(code, message, data, httpCode, null);
		}
	}

}
