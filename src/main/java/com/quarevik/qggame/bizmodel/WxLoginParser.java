/*
 * Parses the WeChat profile reply and keeps the app's login state in step with it. On success it
 * stores the profile in the QGGame singleton and saves its access_token as the login's wxToken. On
 * failure it clears the profile and saves an empty wxToken. Both branches persist through
 * Utils.saveLogin and saveLoginUser before returning a WXUserProfileResponse.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.event.WXUserProfileResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;

class WxLoginParser implements ResponseParser {
	final WxBizModel owner;
	
	WxLoginParser(WxBizModel my) {
		this.owner = my;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message,
			String data, int httpCode) {
		if ("0000".equals(code)) {
			WXUserInfo ui = JsonConverter.toWXUserInfo(data);
			
			// 保存鲸币和wxtoken
			QGGame.getInstance().setWxUserInfo(ui);
			// The login record is rebuilt from the singleton's user info and given the new token
			// before both saves.
			LoginInfo li2 = Utils.toLoginInfo(QGGame.getInstance().getUserInfo());
			li2.wxToken = ui.access_token;
			Utils.saveLogin(li2);
			Utils.saveLoginUser(li2);
			
			return new WXUserProfileResponse(code, message, data, httpCode, ui);
		} else {
			// 清空单例的鲸币和WxToken
			QGGame.getInstance().setWxUserInfo((WXUserInfo) null);
			LoginInfo li2 = Utils.toLoginInfo(QGGame.getInstance().getUserInfo());
			// The cleared token is saved as an empty string, not null.
			li2.wxToken = "";
			Utils.saveLogin(li2);
			Utils.saveLoginUser(li2);
			return new WXUserProfileResponse(code, message, data, httpCode, null);
		}
		
	}

}
