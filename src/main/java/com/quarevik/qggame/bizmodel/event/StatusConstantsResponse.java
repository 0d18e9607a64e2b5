/*
 * Result message with no payload, plus three status codes valued 0, 1 and 2 held as static fields
 * on the class.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class StatusConstantsResponse extends ResultMessage {

	public static int STATUS_PENDING = 0;
	public static int STATUS_DONE = 1;
	public static int STATUS_FAILED = 2;

	public StatusConstantsResponse(String errorCode, String description, String message, int size) {
		super(errorCode, description, message, size);
	}

}
