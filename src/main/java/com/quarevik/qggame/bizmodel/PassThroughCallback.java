/*
 * Parser that reads nothing from the body: every outcome is wrapped, with the result code,
 * message, raw returnObj and status code, in a ResultResponse, so it never throws JSONException.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import com.quarevik.qggame.bizmodel.event.ResultResponse;

class PassThroughCallback implements ResponseParser {

    final WxBizModel apiClient;

    PassThroughCallback(WxBizModel apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public ResultMessage parse(String resultCode, String transCode, String message, String returnObj, int statusCode) {
        return new ResultResponse(resultCode, message, returnObj, statusCode);
    }

}
