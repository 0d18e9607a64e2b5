/*
 * Wraps a PAY_SUBMIT reply in a RechargeResult with no parsing or status check, so success or
 * failure is left to whoever reads statuscode from it. The info argument is unused.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.RechargeResult;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class PaySubmitParser implements ResponseParser {

    final OrderBizModel owner;

    PaySubmitParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) {

        return new RechargeResult(statuscode, message, returnObj, responseCode);
    }

}
