/*
 * Result message carrying a CheckVersion object next to the standard code, description, message
 * and size; the object is kept as passed, null included.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.CheckVersion;

import qy.world.framework.bizmodel.ResultMessage;

public class CheckVersionResponse extends ResultMessage {

	private CheckVersion versionInfo;

	public CheckVersionResponse(String errorCode, String description, String message, int size, CheckVersion versionInfo) {
		super(errorCode, description, message, size);
		this.versionInfo = versionInfo;
	}

	public CheckVersion getVersionInfo() {
		return versionInfo;
	}
}
