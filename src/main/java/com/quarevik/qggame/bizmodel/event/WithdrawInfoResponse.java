/*
 * Result message carrying one TXInfo in the field withdrawInfo, stored from the constructor and
 * returned by getWithdrawInfo as the same reference.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.TXInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class WithdrawInfoResponse extends ResultMessage {

	private TXInfo withdrawInfo;

	public WithdrawInfoResponse(String errorCode, String description, String message, int size, TXInfo withdrawInfo) {
		super(errorCode, description, message, size);
		this.withdrawInfo = withdrawInfo;
	}

	public TXInfo getWithdrawInfo() {
		return withdrawInfo;
	}
}
