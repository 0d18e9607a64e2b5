/*
 * Serves replies that need no result object: it logs the status code and raw body under the
 * OrderBizModel tag and returns null for every input. OrderBizModel uses it for REGET_VERCODE
 * replies.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import app.world.logger.Logger;

class ErrorParser implements ResponseParser {

    final OrderBizModel owner;

    ErrorParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) {
        Logger.log(OrderBizModel.class, "statuscode : " + statuscode
                + " returnObj:" + returnObj);

        return null;
    }

}
