/*
 * A second WXUserResponse subtype with the same constructor; it adds nothing, so only its type
 * sets it apart.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.WXUserInfo;

public class WXUserProfileResponse extends WXUserResponse {

	public WXUserProfileResponse(String errorCode, String description, String message, int size,
			WXUserInfo wxUserInfo) {
		super(errorCode, description, message, size, wxUserInfo);
	}

}
