/*
 * WXUserResponse subtype that passes all five arguments, WXUserInfo included, straight to its
 * parent.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.WXUserInfo;

public class WXUserInfoResponse extends WXUserResponse {

	public WXUserInfoResponse(String errorCode, String description, String message, int size, WXUserInfo wxUserInfo) {
		super(errorCode, description, message, size, wxUserInfo);
	}

}
