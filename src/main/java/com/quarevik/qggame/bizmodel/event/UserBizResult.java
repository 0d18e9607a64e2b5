/*
 * Subtype of UserInfoResponse whose constructor passes all five arguments, including the UserInfo,
 * straight to it.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.UserInfo;

public class UserBizResult extends UserInfoResponse {

    public UserBizResult(String key, String message, String payload, int responseCode, UserInfo userBizInfo)
    {
        super(key, message, payload, responseCode, userBizInfo);
    }
}
