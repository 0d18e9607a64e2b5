/*
 * Parses the reply to a query for a user's bound phone and email. Non-empty data becomes a
 * BindInfo. Its mobile and email values raise the bindPhone and bindEmail flags on QGGame's shared
 * UserInfo, and the BindInfo is returned inside a BindInfoResult.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.model.BindInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.event.BindInfoResult;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

class BindInfoHandler implements ResponseParser {
    final  UserModel owner;

    BindInfoHandler(UserModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String errorCode, String errorType,
                               String errorMessage, String errorData, int statusCode) throws JSONException {
        // Stays null when the reply has no data, so the result then carries no BindInfo and
        // readers must check for null.
        BindInfo bindInfo = null;
        if (StringUtils2.isNotEmpty(errorData)) {
            JSONObject json = new JSONObject(errorData);
            bindInfo = JsonConverter.toBindInfo(json);

            UserInfo userInfo = QGGame.getInstance().getUserInfo();
            if (userInfo != null) {
                // A value that is empty or the literal text "null" leaves its flag unchanged. A
                // reply without a phone never sets bindPhone back to false.
                if (StringUtils2.isNotEmpty(bindInfo.mobile) && !"null".equals(bindInfo.mobile)) {
                    userInfo.bindPhone = true;
                }
                if (StringUtils2.isNotEmpty(bindInfo.email) && !"null".equals(bindInfo.email)) {
                    userInfo.bindEmail = true;
                }
                // Stores the object again through setUserInfo even though it was changed in place.
                QGGame.getInstance().setUserInfo(userInfo);
            }


        }
        return new BindInfoResult(errorCode, errorMessage, errorData, statusCode, bindInfo);
    }
}
