/*
 * Turns a user info reply into a UserBizResult. With code "0000" and data other than empty or
 * "null", JsonConverter parses the data into a UserInfo; otherwise the UserInfo is null. It saves
 * nothing and leaves QGGame's UserInfo untouched.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.event.UserBizResult;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

class GetUserInfoHandler implements ResponseParser {
    final  UserModel owner;

    GetUserInfoHandler(UserModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String errorCode, String errorType,
                               String errorMessage, String errorData, int statusCode) throws JSONException {
        ResultMessage result = null;
        if ("0000".equals(errorCode)
                && StringUtils2.isNotEmpty(errorData)
                && !"null".equals(errorData)) {
            // Malformed data throws JSONException out of parse instead of producing a null result.
            JSONObject json = new JSONObject(errorData);
            UserInfo userInfo = JsonConverter.toUserInfo(json);
            result = new UserBizResult(errorCode, errorMessage, errorData, statusCode, userInfo);
        } else {
            result = new UserBizResult(errorCode, errorMessage, errorData, statusCode, null);
        }
        return result;
    }

}
