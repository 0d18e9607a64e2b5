/*
 * Reply parser that does no parsing. Every field except errorType is copied unchanged into a
 * PlainResponse, so the raw data string reaches the receiver as is.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.PlainResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class CaptchaResultHandler implements ResponseParser {
    final  UserModel owner;

    CaptchaResultHandler(UserModel owner) {
        this.owner = owner;
    }
    @Override
    public ResultMessage parse(String errorCode, String errorType, String errorMessage, String errorData, int statusCode) {
        return new PlainResponse(errorCode, errorMessage, errorData, statusCode);
    }
}
