/*
 * Reply parser that wraps the code, message, raw data and status in a BaseResponse with no checks.
 * errorType is not passed on and owner is not used.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.BaseResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class ResultHandler implements ResponseParser {
    final  UserModel owner;

    ResultHandler(UserModel owner) {
        this.owner = owner;
    }
    @Override
    public ResultMessage parse(String errorCode, String errorType, String errorMessage, String errorData, int statusCode) {
        return new BaseResponse(errorCode, errorMessage, errorData, statusCode);
    }
}
