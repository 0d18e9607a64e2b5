/*
 * Result message carrying a GameClassifyInfo list; the same list reference passed in, possibly
 * null, is what getClassifies returns.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.GameClassifyInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class GameClassifyListResponse extends ResultMessage {

	private List<GameClassifyInfo> classifies;

	public GameClassifyListResponse(String errorCode, String description, String message, int size, List<GameClassifyInfo> classifies) {
		super(errorCode, description, message, size);
		this.classifies = classifies;
	}

	public List<GameClassifyInfo> getClassifies() {
		return classifies;
	}

}
