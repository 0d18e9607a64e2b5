/*
 * Handles a QUERY_SECOND_PWD reply by copying its answer onto the cached UserInfo held by QGGame,
 * then returns a StatusConstantsResponse with the raw reply.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.event.StatusConstantsResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

class SecondPwdQueryParser implements ResponseParser {

    final OrderBizModel owner;

    SecondPwdQueryParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) {
        // The status code is not consulted, so any non-empty body updates the flag when user info
        // exists. An empty body or missing user info leaves the flag alone.
        if (StringUtils2.isNotEmpty(returnObj)) {
            //更新内存中二级密码状态
            UserInfo userInfo = QGGame.getInstance().getUserInfo();
            if (userInfo != null) {
                // Only the exact text true sets the flag; TRUE, 1 or any other body clears it.
                if (returnObj.equals("true")) {
                    userInfo.hasSetSecondPwd = true;
                } else {
                    userInfo.hasSetSecondPwd = false;
                }
                QGGame.getInstance().setUserInfo(userInfo);
            }
        }
        return new StatusConstantsResponse(statuscode, message, returnObj, responseCode);
    }

}
