/*
 * Handles the reply to a token check. A success reply with data refreshes the shared UserInfo and
 * the saved login; any other reply clears the saved login. Either way a UserDataResponse is
 * returned, carrying the new UserInfo on success and null otherwise.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.event.UserDataResponse;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

class CheckTokenHandler implements ResponseParser {
    final  UserModel owner;

    CheckTokenHandler(UserModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String errorCode, String errorType,
                               String errorMessage, String errorData, int statusCode) throws JSONException {
        ResultMessage result = null;
        // Success needs all three conditions: code "0000", non-empty data, and data other than the
        // literal "null". For example, code "0000" with data "null" falls to the else branch and
        // clears the login.
        if ("0000".equals(errorCode)
                && StringUtils2.isNotEmpty(errorData)
                && !"null".equals(errorData)) {
            JSONObject json = new JSONObject(errorData);
            UserInfo userInfo = JsonConverter.toUserInfo(json);
            QGGame.getInstance().setUserInfo(userInfo);

            // The login record is built from the fresh UserInfo, so what is saved reflects the
            // data the server just returned. It is saved through both saveLogin and saveLoginUser.
            LoginInfo loginInfo = Utils.toLoginInfo(userInfo);
            Utils.saveLogin(loginInfo);
            Utils.saveLoginUser(loginInfo);
            Logger.debug(UserModel.class, "UserModel onCheckTokenResult token updated");
            result = new UserDataResponse(errorCode, errorMessage, errorData, statusCode, userInfo);
        } else {
            Logger.debug(UserModel.class, "UserModel onCheckTokenResult 清理token");
            Utils.clearLogin();
            result = new UserDataResponse(errorCode, errorMessage, errorData, statusCode, null);
        }
        return result;
    }

}
