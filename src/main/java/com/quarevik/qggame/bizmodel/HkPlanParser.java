/*
 * Parses one page of a repayment-plan reply into an HKListResponse. The response carries the
 * entries, the total count, the plan type and whether this was the first page. WxBizModel creates
 * one per reply, with type 0 for HK_PLAN_Y and 1 for HK_PLAN_N.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.http.FormattedResult;

import com.quarevik.qggame.bizmodel.event.HKListResponse;
import com.quarevik.qggame.bizmodel.model.HKInfo;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HkPlanParser implements ResponseParser {
	final WxBizModel owner;
	final int planType; // 0已回款,  1: 待回款
	final FormattedResult request;
	
	HkPlanParser(WxBizModel my, FormattedResult request, int type) {
		this.owner = my;
		this.planType = type;
		this.request = request;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) throws JSONException {
		boolean firstPage = false;
		// The first page is detected only by the substring offset=0 in the request URL, e.g.
		// ...&offset=0 gives true and ...&offset=20 gives false.
		if (request.url.contains("offset=0")) {
			firstPage = true;	// 第一页
		}
		if ("0000".equals(code)) {
			JSONObject jo = new JSONObject(data);
			
			List<HKInfo> list = new ArrayList<HKInfo>();
			if (jo.has("list")) {
				String str = jo.getString("list");
				// If the list field is absent, empty or the text "null", the empty ArrayList is
				// kept, so a success reply never carries a null list.
				if (StringUtils2.isNotEmpty(str) && !"null".equals(str)) {
					JSONArray ja = new JSONArray(jo.getString("list"));
					list = JsonConverter.toHKInfoList(ja);
				}
			}
			int total = 0;
			if (jo.has("counts")) {
				// counts is read as a string and then parsed; a non-numeric value throws
				// NumberFormatException out of parse, and a missing field leaves total at 0.
				total = Integer.parseInt(jo.getString("counts"));
			}
			return new HKListResponse(code, message, data, httpCode, list, total, planType, firstPage);
		} else {
			// On a non-"0000" code the list is null and total is 0, but planType and firstPage are
			// still filled in.
			return new HKListResponse(code, message, data, httpCode, null, 0, planType, firstPage);
		}
	}

}
