/*
 * Result message holding MoneyLogInfo entries and a hasMore boolean; both are set only in the
 * constructor, and the list comes back as the same reference that was passed in.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.MoneyLogInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class MoneyLogListResponse extends ResultMessage {
	private List<MoneyLogInfo> moneyLogs;
	private boolean hasMore;

	public MoneyLogListResponse(String errorCode, String description, String message, int size,
			List<MoneyLogInfo> moneyLogs, boolean hasMore) {
		super(errorCode, description, message, size);
		this.moneyLogs = moneyLogs;
		this.hasMore = hasMore;
	}

	public List<MoneyLogInfo> getMoneyLogs() {
		return moneyLogs;
	}

	public boolean isHasMore() {
		return hasMore;
	}

}
