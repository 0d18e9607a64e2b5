/*
 * Copies every reply field except errorType into a RedBagResult without looking at the code or the
 * data, so success and failure reach the receiver as the same type.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.RedBagResult;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class PlainResultHandler implements ResponseParser {
    final  UserModel owner;

    PlainResultHandler(UserModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String errorCode, String errorType,
                               String errorMessage, String errorData, int statusCode) {
        return new RedBagResult(errorCode, errorMessage, errorData, statusCode);
    }
}
