/*
 * Parses a reply that carries bank-card binding data. When the reply has data, it becomes a
 * BindBankInfo that is stored on the game-wide UserInfo held by QGGame. The reply is then returned
 * as a WithdrawResult.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.model.BindBankInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.event.WithdrawResult;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

class BindBankInfoHandler  implements ResponseParser {
    final  UserModel owner;

    BindBankInfoHandler(UserModel owner) {
        this.owner = owner;
    }


    @Override
    public ResultMessage parse(String errorCode, String errorType, String errorMessage, String errorData, int statusCode) throws JSONException {
        // Empty data skips every user update, but a WithdrawResult is still returned. Malformed
        // JSON throws JSONException out of parse.
        if (StringUtils2.isNotEmpty(errorData)) {
            JSONObject json = new JSONObject(errorData);
            BindBankInfo bindBankInfo = JsonConverter.toBindBankInfo(json);

            UserInfo userInfo =  QGGame.getInstance().getUserInfo();
            if (userInfo != null) {
                // A card number that is empty or the literal text "null" leaves bindBank as it
                // was. The flag is only raised here and never reset to false.
                if( StringUtils2.isNotEmpty(bindBankInfo.bankCardNum) && !"null".equals(bindBankInfo.bankCardNum)){
                    userInfo.bindBank = true;
                }

                userInfo.bindBankInfo = bindBankInfo;
                QGGame.getInstance().setUserInfo(userInfo);
            }
        }
        return new WithdrawResult(errorCode, errorMessage, errorData, statusCode);
    }
}
