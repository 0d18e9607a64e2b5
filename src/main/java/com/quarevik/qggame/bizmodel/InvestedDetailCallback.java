/*
 * Parses an invested-detail response. It logs the raw result code and body, then builds an
 * InvestedDetailResponse that holds an InvestedDetailInfo from JsonConverter on result code 0000
 * and null info otherwise.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import app.world.logger.Logger;
import com.quarevik.qggame.bizmodel.event.InvestedDetailResponse;
import com.quarevik.qggame.bizmodel.model.InvestedDetailInfo;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

class InvestedDetailCallback implements ResponseParser {

    final WxBizModel apiClient;

    InvestedDetailCallback(WxBizModel apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public ResultMessage parse(String resultCode, String transCode, String message, String returnObj, int statusCode) throws JSONException {
        // Logged under the WxBizModel class; the value printed after "statusCode :" is resultCode,
        // not the statusCode argument, and the whole body is written out.
        Logger.log(WxBizModel.class, "statusCode : " + resultCode + " returnObj : " + returnObj);

        ResultMessage resultMsg;

        if ("0000".equals(resultCode)) {
            // There is no empty-body guard as in the list callbacks, so a blank or non-object body
            // on success throws JSONException.
            JSONObject jobj = new JSONObject(returnObj);
            InvestedDetailInfo info = JsonConverter.toInvestedDetailInfo(jobj);
            resultMsg = new InvestedDetailResponse(resultCode, message, returnObj, statusCode, info);
        } else {
            resultMsg = new InvestedDetailResponse(resultCode, message, returnObj, statusCode, null);
        }

        return resultMsg;
    }

}
