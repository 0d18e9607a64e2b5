/*
 * Gives a view an empty onClick, so clicks on it are accepted and then ignored.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

/**
 * 智能推荐 点击不做处理
 */
class RecommendEmptyClickListener implements View.OnClickListener {

    final RecommendFragment fragment;

    RecommendEmptyClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Do nothing.
    }
}
