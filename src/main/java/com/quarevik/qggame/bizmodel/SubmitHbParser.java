/*
 * After a SUBMIT_HB request, stores the reply body, read as a number, into the cached user's
 * redBags. It then returns a VoidResponse carrying the raw reply.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.event.VoidResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

class SubmitHbParser implements ResponseParser {

    final OrderBizModel owner;

    SubmitHbParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) {

        // There is no status check: any non-empty body other than the text null is taken as the
        // new amount. The user info is written back even when parsing fails.
        if (StringUtils2.isNotEmpty(returnObj) && !"null".equals(returnObj)) {
            UserInfo userInfo = QGGame.getInstance().getUserInfo();
            if (userInfo != null) {
                try {
                    // A body such as 12.5 sets redBags to 12.5. Text like abc raises
                    // NumberFormatException, which is logged and leaves the old amount in place.
                    userInfo.redBags = Double.valueOf(returnObj);
                } catch (Exception e) {
                    Logger.e(OrderBizModel.class, "onSubmitHBResult error :"
                            + e.getMessage());
                }
            }
            QGGame.getInstance().setUserInfo(userInfo);
        }

        return new VoidResponse(statuscode, message, returnObj, responseCode);
    }
}
