/*
 * Wraps a MODIFY_SECOND_PWD reply in a ShareResult as it is and drops the info argument. It
 * neither checks the status nor parses the body, leaving both to the receiver.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.ShareResult;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class SecondPwdModifyParser implements ResponseParser {

    final OrderBizModel owner;

    SecondPwdModifyParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info, String message, String returnObj, int responseCode) {
        return new ShareResult(statuscode, message, returnObj, responseCode);
    }

}
