/*
 * Parses a withdrawal reply into a WithdrawInfoResponse holding a single TXInfo; WxBizModel uses
 * it for TX-tagged replies.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

import com.quarevik.qggame.bizmodel.event.WithdrawInfoResponse;
import com.quarevik.qggame.bizmodel.model.TXInfo;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

class TxParser implements ResponseParser {
	final WxBizModel owner;
	
	TxParser(WxBizModel my) {
		this.owner = my;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) throws JSONException {
		if ("0000".equals(code)) {
			// The data must be a JSON object; an array or an empty string makes new JSONObject
			// throw JSONException, which parse passes on.
			TXInfo ti = JsonConverter.toTXInfo(new JSONObject(data));	// 返回值是单项，不是列表
			return new WithdrawInfoResponse(code, message, data, httpCode, ti);
		} else {
			return new WithdrawInfoResponse(code, message, data, httpCode, null);
		}
	}

}
