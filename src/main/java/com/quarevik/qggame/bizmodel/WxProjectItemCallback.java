/*
 * Parses a single-project response into a WXProjectItemResponse: on result code 0000 the JSON
 * object is converted by JsonConverter, and on any other code the item is null.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import com.quarevik.qggame.bizmodel.event.WXProjectItemResponse;
import com.quarevik.qggame.bizmodel.model.WXProjectItemInfo;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

class WxProjectItemCallback implements ResponseParser {

    final WxBizModel apiClient;

    WxProjectItemCallback(WxBizModel apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public ResultMessage parse(String resultCode, String transCode, String message, String returnObj, int statusCode) throws JSONException {

        ResultMessage resultMsg;

        if ("0000".equals(resultCode)) {
            // There is no empty-body guard, so a blank or non-object returnObj on success throws
            // JSONException out of parse.
            JSONObject jobj = new JSONObject(returnObj);
            WXProjectItemInfo obj = JsonConverter.toWXProjectItemInfo(jobj);
            resultMsg = new WXProjectItemResponse(resultCode, message, returnObj, statusCode, obj);
        } else {
            // On failure the message and raw returnObj are still carried, next to the null item.
            resultMsg = new WXProjectItemResponse(resultCode, message, returnObj, statusCode, null);
        }

        return resultMsg;
    }

}
