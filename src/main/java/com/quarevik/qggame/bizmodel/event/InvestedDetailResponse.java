/*
 * Result message carrying a single InvestedDetailInfo, stored as given and returned by getDetail;
 * a null detail passes through unchanged.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.InvestedDetailInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class InvestedDetailResponse extends ResultMessage {
	private InvestedDetailInfo detail;

	public InvestedDetailResponse(String errorCode, String description, String message, int size,
			InvestedDetailInfo detail) {
		super(errorCode, description, message, size);
		this.detail = detail;
	}

	public InvestedDetailInfo getDetail() {
		return detail;
	}
}
