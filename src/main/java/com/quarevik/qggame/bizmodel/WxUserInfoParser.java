/*
 * Converts a GET_WX_USERINFO_BY_CODE reply into a WXUserInfoResponse, turning the data into a
 * WXUserInfo on code "0000". Unlike WxLoginParser, it touches no shared state.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

import com.quarevik.qggame.bizmodel.event.WXUserInfoResponse;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.JsonConverter;

class WxUserInfoParser implements ResponseParser {
	final WxBizModel owner;
	
	WxUserInfoParser(WxBizModel my) {
		this.owner = my;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) {
		if ("0000".equals(code)) {
			WXUserInfo ui = JsonConverter.toWXUserInfo(data);
			return new WXUserInfoResponse(code, message, data, httpCode, ui);
		} else {
			return new WXUserInfoResponse(code, message, data, httpCode, null);
		}
	}

}
