/*
 * Result message with one int count fixed at construction; with no setter, the value never
 * changes.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class CountResponse extends ResultMessage {
	private int count;

	public CountResponse(String errorCode, String description, String message, int size, int count) {
		super(errorCode, description, message, size);
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
