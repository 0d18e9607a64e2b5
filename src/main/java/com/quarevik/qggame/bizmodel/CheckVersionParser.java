/*
 * Converts a version-check reply into a CheckVersionResponse, leaving field extraction to the
 * owning VersionChecker's parseCheckVersion.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

import com.quarevik.qggame.bizmodel.event.CheckVersionResponse;

class CheckVersionParser implements ResponseParser {
	final VersionChecker owner;
	
	CheckVersionParser(VersionChecker biz) {
		owner = biz;
	}

	@Override
	public ResultMessage parse(String code, String resultCode, String message, String data,
			int httpCode) {
		if ("0000".equals(code)) {
			// On success the result is also stored in the static VersionChecker.currentVersion;
			// the failure branch leaves the earlier value untouched.
			VersionChecker.currentVersion = owner.parseCheckVersion(data);
			return new CheckVersionResponse(code, message, data, httpCode, VersionChecker.currentVersion);
		} else {
			return new CheckVersionResponse(code, message, data, httpCode, null);
		}
	}

}
