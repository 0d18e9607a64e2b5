/*
 * Result message carrying a list of InvestedProjectInfo; the constructor keeps the caller's list
 * reference without copying, so later changes to that list show through getInvestedProjects.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.InvestedProjectInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class InvestedProjectListResponse extends ResultMessage {
	private List<InvestedProjectInfo> investedProjects;

	public InvestedProjectListResponse(String errorCode, String description, String message, int size,
			List<InvestedProjectInfo> investedProjects) {
		super(errorCode, description, message, size);
		this.investedProjects = investedProjects;
	}

	public List<InvestedProjectInfo> getInvestedProjects() {
		return investedProjects;
	}

}
