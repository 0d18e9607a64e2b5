/*
 * Result message for a paged HKInfo list that also carries pageNo, total and hasMore, all set once
 * by the constructor.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.HKInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class HKListResponse extends ResultMessage {

	private List<HKInfo> hkInfos;
	private int pageNo;
	private int total;
	private boolean hasMore;

	public HKListResponse(String errorCode, String description, String message, int size, List<HKInfo> hkInfos,
			int pageNo, int total, boolean hasMore) {
		super(errorCode, description, message, size);
		this.hkInfos = hkInfos;
		this.pageNo = pageNo;
		this.total = total;
		this.hasMore = hasMore;
	}

	public List<HKInfo> getHkInfos() {
		return hkInfos;
	}

	/**
	 * total and hasMore are separate values from the builder; nothing here derives one from the
	 * other or from the list size.
	 */
	public int getTotal() {
		return total;
	}

	public boolean isHasMore() {
		return hasMore;
	}

}
