/*
 * Result message carrying a list of BannerInfo; the list is stored and returned by reference, so
 * callers share it with whoever built the response.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.BannerInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class BannerListResponse extends ResultMessage {

	private List<BannerInfo> banners;

	public BannerListResponse(String errorCode, String description, String message, int size,
			List<BannerInfo> banners) {
		super(errorCode, description, message, size);
		this.banners = banners;
	}

	public List<BannerInfo> getBanners() {
		return banners;
	}

}
