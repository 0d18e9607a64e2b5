/*
 * Parses an invested-project reply into an InvestedProjectListResponse. On code "0000" the data
 * must be a JSON array of projects; any other code yields a null list.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

import com.quarevik.qggame.bizmodel.event.InvestedProjectListResponse;
import com.quarevik.qggame.bizmodel.model.InvestedProjectInfo;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class InvestedProjectParser implements ResponseParser {
	final WxBizModel owner;
	
	InvestedProjectParser(WxBizModel my) {
		this.owner = my;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) throws JSONException {
		if ("0000".equals(code)) {
			// Unlike the paged parsers, empty or non-array data is not guarded here: new JSONArray
			// throws JSONException, which parse declares and passes on.
			List<InvestedProjectInfo> vipi = JsonConverter.toInvestedProjectList(new JSONArray(data));
			
			return new InvestedProjectListResponse(code, message, data, httpCode, vipi);
		} else {
			return new InvestedProjectListResponse(code, message, data, httpCode, null);
		}
	}

}
