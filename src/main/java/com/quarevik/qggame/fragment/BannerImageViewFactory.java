/*
 * Builds one banner view per BannerInfo: each call makes a new Fresco SimpleDraweeView in the
 * fragment's activity and loads the image whose URI is info.content.
 */
package com.quarevik.qggame.fragment;

import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarevik.qggame.bizmodel.model.BannerInfo;
import com.quarevik.qggame.widget.BannerViewFactory;

/**
 * 智能推荐 轮播view生成工厂类
 */
class BannerImageViewFactory implements BannerViewFactory {

    final RecommendFragment fragment;

    BannerImageViewFactory(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ImageView createView(BannerInfo info) {
        // Needs the fragment attached, since its activity is the view's context.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(fragment.getActivity());
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        Uri uri = Uri.parse(info.content);
        simpleDraweeView.setImageURI(uri);
        return simpleDraweeView;
    }
}
