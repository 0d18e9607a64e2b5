/*
 * Parses one page of an account-log reply into a MoneyLogListResponse holding the entries and a
 * first-page flag. It follows the same steps as HkPlanParser but carries no total count or plan
 * type.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.http.FormattedResult;

import com.quarevik.qggame.bizmodel.event.MoneyLogListResponse;
import com.quarevik.qggame.bizmodel.model.MoneyLogInfo;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MoneyLogParser implements ResponseParser {
	final WxBizModel owner;
	final FormattedResult request;
	
	MoneyLogParser(WxBizModel my, FormattedResult req) {
		this.owner = my;
		this.request = req;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) throws JSONException {
		boolean firstPage = false;
		// The first page is recognised only by the substring offset=0 in the request URL:
		// ...?count=10&offset=0 gives true and ...&offset=10 gives false.
		if (request.url.contains("offset=0")) {
			firstPage = true;	// 第一页
		}
		if ("0000".equals(code)) {
			JSONObject jo = new JSONObject(data);
			
			List<MoneyLogInfo> list = new ArrayList<MoneyLogInfo>();
			if (jo.has("list")) {
				String str = jo.getString("list");
				// An absent, empty or "null" list field keeps the empty ArrayList, so only a
				// non-"0000" code produces a null list.
				if (StringUtils2.isNotEmpty(str) && !"null".equals(str)) {
					JSONArray ja = new JSONArray(jo.getString("list"));
					list = JsonConverter.toMoneyLogInfoList(ja);
				}
			}
			return new MoneyLogListResponse(code, message, data, httpCode, list, firstPage);
		} else {
			return new MoneyLogListResponse(code, message, data, httpCode, null, firstPage);
		}
	}

}
