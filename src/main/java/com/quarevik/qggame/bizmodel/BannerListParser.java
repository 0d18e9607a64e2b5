/*
 * Turns a banner-list reply into a BannerListResponse. A code of "0000" with non-empty data is
 * parsed as a JSON array of banner entries and logged. Every other case yields a response whose
 * list is null.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

import com.quarevik.qggame.bizmodel.event.BannerListResponse;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class BannerListParser implements ResponseParser {
	final BannerBizModel owner;
	
	BannerListParser(BannerBizModel my) {
		this.owner = my;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) throws JSONException {
		if ("0000".equals(code)) {
			List banner = new ArrayList();
			if (StringUtils2.isNotEmpty(data)) {
				banner = JsonConverter.toBannerInfoList(new JSONArray(data));
				Logger.debug(owner, "Banner 集合结果 ： " + banner);
				return new BannerListResponse(code, message, data, httpCode, banner);
			}
		}
		// Reached both for a non-"0000" code and for "0000" with empty data, so callers get a null
		// list in both cases rather than an empty one.
		return new BannerListResponse(code, message, data, httpCode, null);
	}

}
