/*
 * Wraps any reply, whatever its code, in an OperationResponse with the code, message, raw data and
 * status. errorType is dropped, no JSON is parsed, and parse declares no JSONException.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.OperationResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class GenericResultHandler implements ResponseParser {
    final  UserModel owner;

    GenericResultHandler(UserModel owner) {
        this.owner = owner;
    }
    @Override
    public ResultMessage parse(String errorCode, String errorType, String errorMessage, String errorData, int statusCode) {
        return new OperationResponse(errorCode, errorMessage, errorData, statusCode);
    }
}
