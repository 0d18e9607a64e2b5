/*
 * Parses a response into a MessageResponse that carries the content string from the returned
 * object when the result code is 0000, and a null content for any other code.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import com.quarevik.qggame.bizmodel.event.MessageResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ContentCallback implements ResponseParser {

    final WxBizModel apiClient;

    ContentCallback(WxBizModel apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public ResultMessage parse(String resultCode, String transCode, String message, String returnObj, int statusCode) throws JSONException {

        ResultMessage resultMsg;

        if ("0000".equals(resultCode)) {
            // On success returnObj must be a JSON object; a blank or malformed body throws
            // JSONException to the caller.
            JSONObject jobj = new JSONObject(returnObj);
            // A missing content key gives a null content instead of an exception.
            String content = jobj.has("content") ? jobj.getString("content") : null;
            resultMsg = new MessageResponse(resultCode, message, returnObj, statusCode, content);
        } else {
            resultMsg = new MessageResponse(resultCode, message, returnObj, statusCode, null);
        }

        return resultMsg;
    }

}
