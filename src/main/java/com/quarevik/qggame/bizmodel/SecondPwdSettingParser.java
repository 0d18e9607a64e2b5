/*
 * Wraps a SETTING_SECOND_PWD reply in an EmptyDataResponse without reading the body or status. The
 * receiver learns the outcome only from the status and message it carries.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.EmptyDataResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class SecondPwdSettingParser implements ResponseParser {

    final OrderBizModel owner;

    SecondPwdSettingParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info, String message, String returnObj, int responseCode) {
        return new EmptyDataResponse(statuscode, message, returnObj, responseCode);
    }

}
