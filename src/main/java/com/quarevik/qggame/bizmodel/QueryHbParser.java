/*
 * Parses a QUERY_HB page of rebate orders into an HBListResponse holding HBInfo entries and a
 * refresh flag. Paging comes from the request url, because the parser keeps the reply it was built
 * for.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.model.HBInfo;
import com.quarevik.qggame.bizmodel.event.HBListResponse;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.http.FormattedResult;

class QueryHbParser implements ResponseParser {

    final OrderBizModel owner;
    final FormattedResult request;

    QueryHbParser(OrderBizModel owner, FormattedResult request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) throws JSONException {

        boolean isRefresh = false;
        // QueryRebateOrdersTask writes start=0 for the first page, for example
        // ...&start=0&pageSize=10, which sets isRefresh to true.
        if (request.url.contains("start=0")) {
            isRefresh = true;
        }

        if ("0000".equals(statuscode)) {
            if (StringUtils2.isNotEmpty(returnObj)) {
                JSONObject json = new JSONObject(returnObj);
                // Success needs status "0000", a non-empty body and an orderList key. Any miss
                // returns a null list with the same refresh flag, whereas unparsable JSON throws
                // JSONException instead.
                if (json.has("orderList")) {
                    List<HBInfo> result = JsonConverter.toHBInfoList(new JSONArray(json.getString("orderList")));
                    return new HBListResponse(statuscode, message, returnObj, responseCode, result, isRefresh);
                }
            }
        }

        return new HBListResponse(statuscode, message, returnObj, responseCode, null, isRefresh);
    }
}
