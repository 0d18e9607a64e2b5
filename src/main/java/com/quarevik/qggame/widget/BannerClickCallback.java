package com.quarevik.qggame.widget;

import android.view.View;

import com.quarevik.qggame.bizmodel.model.BannerInfo;

/**
 * Told when a banner page of an ImageCycleView is tapped.
 */
public interface BannerClickCallback {
    void onBannerClick(View view, BannerInfo info);
}
