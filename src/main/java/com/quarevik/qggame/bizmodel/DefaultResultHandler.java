/*
 * Fallback parser that builds a plain ResultMessage from the reply fields. It drops errorType,
 * parses no data and never uses owner.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class DefaultResultHandler implements ResponseParser  {
    final  UserModel owner;

    DefaultResultHandler(UserModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String errorCode, String errorType,
                               String errorMessage, String errorData, int statusCode) {
        return new ResultMessage(errorCode, errorMessage, errorData, statusCode);
    }
}
