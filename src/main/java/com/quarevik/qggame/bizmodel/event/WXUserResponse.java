/*
 * Base result message carrying one WXUserInfo, extended by WXUserInfoResponse and
 * WXUserProfileResponse.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.WXUserInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class WXUserResponse extends ResultMessage {

	private WXUserInfo wxUserInfo;

	public WXUserResponse(String errorCode, String description, String message, int size, WXUserInfo wxUserInfo) {
		super(errorCode, description, message, size);
		this.wxUserInfo = wxUserInfo;
	}

	public WXUserInfo getWxUserInfo() {
		return wxUserInfo;
	}

	/**
	 * Returns the same object as getWxUserInfo under a second name.
	 */
	public WXUserInfo getUserInfo() {
		return wxUserInfo;
	}
}
