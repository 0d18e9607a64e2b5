/*
 * Parser for replies that are used as they come. The code, message, raw data and status are copied
 * into an ActionResponse with no check of the code and no JSON parsing.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.ActionResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class PassThroughResultHandler implements ResponseParser {
    final  UserModel owner;

    PassThroughResultHandler(UserModel owner) {
        this.owner = owner;
    }

    /**
     * 对于直接返回的结果
     */
    @Override
    public ResultMessage parse(String errorCode, String errorType,
                               String errorMessage, String errorData, int statusCode) {
        return new ActionResponse(errorCode, errorMessage, errorData, statusCode);
    }
}
