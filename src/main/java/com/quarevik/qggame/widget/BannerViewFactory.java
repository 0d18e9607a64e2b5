package com.quarevik.qggame.widget;

import android.widget.ImageView;

import com.quarevik.qggame.bizmodel.model.BannerInfo;

/**
 * Makes the page an ImageCycleView shows for one banner.
 */
public interface BannerViewFactory {
    ImageView createView(BannerInfo info);
}
