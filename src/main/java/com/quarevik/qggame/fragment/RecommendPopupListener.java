/*
 * Opens a new RecommendPopupMenu anchored to the clicked view on every click.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

import com.quarevik.qggame.widget.RecommendPopupMenu;

/**
 * 推荐界面弹出菜单按钮点击处理
 */
class RecommendPopupListener implements View.OnClickListener {

    final RecommendFragment fragment;

    RecommendPopupListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RecommendPopupMenu mPopMenu = new RecommendPopupMenu(fragment.getActivity());
        // Integer division applies: with screenWidth 1080, the value is 360 + 135 = 495.
        mPopMenu.show(v, (fragment.screenWidth / 3 + fragment.screenWidth / 8));
    }
}
