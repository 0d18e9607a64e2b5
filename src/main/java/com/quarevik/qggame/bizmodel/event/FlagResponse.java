/*
 * Result message with a single boolean flag set once at construction.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class FlagResponse extends ResultMessage {

	private boolean flag;

	public FlagResponse(String errorCode, String description, String message, int size, boolean flag) {
		super(errorCode, description, message, size);
		this.flag = flag;
	}

	/**
	 * Boxes the primitive flag as a Boolean, so the result is never null.
	 */
	public Boolean getFlag() {
		return flag;
	}

}
