/*
 * Parses a project-list response into a WXProjectListResponse. On result code 0000 the JSON array
 * is converted, otherwise the list is null; in both cases hasMore comes from the request URL.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import app.world.http.FormattedResult;
import com.quarevik.qggame.bizmodel.event.WXProjectListResponse;
import com.quarevik.qggame.bizmodel.model.WXProjectInfo;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class WxProjectListCallback implements ResponseParser {

    final WxBizModel apiClient;

    /**
     * The originating result, read only for its url when deciding hasMore.
     */
    final FormattedResult request;

    WxProjectListCallback(WxBizModel apiClient, FormattedResult request) {
        this.apiClient = apiClient;
        this.request = request;
    }

    @Override
    public ResultMessage parse(String resultCode, String transCode, String message, String returnObj, int statusCode) throws JSONException {

        ResultMessage resultMsg;

        // A plain substring test: a URL with offset=0 gives true and one with offset=20 gives
        // false, and any URL text containing offset=0, such as offset=05, also gives true.
        boolean hasMore = request.url.contains("offset=0") ? true : false;

        if ("0000".equals(resultCode)) {
            // Success needs a JSON array body; blank text throws JSONException.
            JSONArray data = new JSONArray(returnObj);
            List<WXProjectInfo> list = JsonConverter.toWXProjectList(data);
            resultMsg = new WXProjectListResponse(resultCode, message, returnObj, statusCode, list, hasMore);
        } else {
            resultMsg = new WXProjectListResponse(resultCode, message, returnObj, statusCode, null, hasMore);
        }

        return resultMsg;
    }

}
