/*
 * Turns each BannerInfo into a carousel view by creating a new Fresco SimpleDraweeView with the
 * fragment's activity as context and pointing it at the URI text in info.content.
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
class BannerImageViewFactoryAlt implements BannerViewFactory {

    final RecommendFragment fragment;

    BannerImageViewFactoryAlt(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ImageView createView(BannerInfo info) {
        // The fragment must be attached here, because its activity supplies the context.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(fragment.getActivity());
        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // info.content must hold a URI string; setImageURI hands it to Fresco for loading.
        Uri uri = Uri.parse(info.content);
        simpleDraweeView.setImageURI(uri);
        return simpleDraweeView;
    }
}
