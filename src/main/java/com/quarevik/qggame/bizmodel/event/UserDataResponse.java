/*
 * Result message that stores a UserInfo from its constructor in a private field next to the four
 * standard values.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.UserInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class UserDataResponse extends ResultMessage {

	private UserInfo userInfo;

	public UserDataResponse(String errorCode, String description, String message, int size, UserInfo userInfo) {
		super(errorCode, description, message, size);
		this.userInfo = userInfo;
	}
}
