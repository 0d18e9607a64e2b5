/*
 * Result message carrying one UserInfo, kept as passed and returned by getUserInfo; its
 * constructor has the same shape as UserDataResponse.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.UserInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class UserInfoResponse extends ResultMessage {
	private UserInfo userInfo;

	public UserInfoResponse(String errorCode, String description, String message, int size, UserInfo userInfo) {
		super(errorCode, description, message, size);
		this.userInfo = userInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}
}
