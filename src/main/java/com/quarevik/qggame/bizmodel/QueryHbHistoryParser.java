/*
 * Parses a QUERY_HB_HISTORY page into an HBListResult of HBInfo entries plus a refresh flag taken
 * from the request url. It follows the same steps as QueryHbParser and differs only in the result
 * type it builds.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.model.HBInfo;
import com.quarevik.qggame.bizmodel.event.HBListResult;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.http.FormattedResult;

class QueryHbHistoryParser implements ResponseParser {

    final OrderBizModel owner;
    final FormattedResult request;

    QueryHbHistoryParser(OrderBizModel owner, FormattedResult request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) throws JSONException {

        boolean isRefresh = false;
        // A page built by QueryRebateHistoryTask with start 0, such as ...&start=0&pageSize=20,
        // counts as a refresh; start=20 does not.
        if (request.url.contains("start=0")) {
            isRefresh = true;
        }

        if ("0000".equals(statuscode)) {
            if (StringUtils2.isNotEmpty(returnObj)) {
                JSONObject json = new JSONObject(returnObj);
                // The orderList value is read as a string and parsed as an array. A failed status,
                // an empty body or a missing orderList all fall through to a null list, while
                // malformed JSON throws JSONException.
                if (json.has("orderList")) {
                    List<HBInfo> result = JsonConverter.toHBInfoList(new JSONArray(json.getString("orderList")));
                    return new HBListResult(statuscode, message, returnObj, responseCode, result, isRefresh);
                }
            }
        }

        return new HBListResult(statuscode, message, returnObj, responseCode, null, isRefresh);
    }
}
