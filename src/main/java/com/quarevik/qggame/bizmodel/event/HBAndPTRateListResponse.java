/*
 * Result message that stores a list of HBAndPTRateInfo in a private field, set by the constructor
 * alongside the four standard values.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.HBAndPTRateInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class HBAndPTRateListResponse extends ResultMessage {

	private List<HBAndPTRateInfo> hbAndPTRates;

	public HBAndPTRateListResponse(String errorCode, String description, String message, int size,
			List<HBAndPTRateInfo> hbAndPTRates) {
		super(errorCode, description, message, size);
		this.hbAndPTRates = hbAndPTRates;
	}
}
