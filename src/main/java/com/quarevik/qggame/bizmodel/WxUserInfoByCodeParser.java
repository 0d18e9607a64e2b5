/*
 * Wraps a bind-bank reply in a TextResponse, passing the raw data through as text on code "0000"
 * and null otherwise; WxBizModel uses it for BIND_BANK replies.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

import com.quarevik.qggame.bizmodel.event.TextResponse;

class WxUserInfoByCodeParser implements ResponseParser {
	final WxBizModel owner;
	
	WxUserInfoByCodeParser(WxBizModel my) {
		this.owner = my;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) {
		if ("0000".equals(code)) {
			return new TextResponse(code, message, data, httpCode, data);
		} else {
			return new TextResponse(code, message, data, httpCode, null);
		}
	}

}
