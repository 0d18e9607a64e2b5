/*
 * Routes a banner tap by obj.detailPageType. Type 1 opens GameDetailActivity for the game whose id
 * is in obj.url, type 2 switches the main screen to tab 1 only when AppConfig.debugMode is set,
 * and other types are ignored.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.AppConfig;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.game.GameDetailActivity;
import com.quarevik.qggame.bizmodel.model.BannerInfo;
import com.quarevik.qggame.widget.BannerClickCallback;

/**
 * 智能推荐 轮播图点击回调
 */
class RecommendBannerClickListener implements BannerClickCallback {

    final RecommendFragment fragment;

    RecommendBannerClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(View view, final BannerInfo obj) {
        // 1: 游戏详情页, 2: 切换主界面tab
        if (1 == obj.detailPageType) {
            Intent intent = new Intent(fragment.getActivity(), GameDetailActivity.class);
            // obj.url must hold a plain integer here; for example, "123" becomes the int extra
            // gameid 123.
            intent.putExtra("gameid", Integer.parseInt(obj.url));
            fragment.startActivity(intent);
        } else if (2 == obj.detailPageType) {
            if (AppConfig.debugMode) {
                ((MainActivity) fragment.getActivity()).selectTab(1);
            }
        }
    }
}
