/*
 * Result message with one notice string, set in the constructor and returned unchanged by
 * getNotice, null included.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class NoticeResponse extends ResultMessage {

	private String notice;

	public NoticeResponse(String errorCode, String description, String message, int size, String notice) {
		super(errorCode, description, message, size);
		this.notice = notice;
	}

	public String getNotice() {
		return notice;
	}

}
