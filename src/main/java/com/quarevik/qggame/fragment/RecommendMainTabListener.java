/*
 * Calls clickTab(4) on the hosting MainActivity for each click; because of the cast, the fragment
 * must be hosted by a MainActivity.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

import com.quarevik.qggame.activity.MainActivity;

/**
 * 推荐界面切换主界面tab的监听器
 */
class RecommendMainTabListener implements View.OnClickListener {

    final RecommendFragment fragment;

    RecommendMainTabListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)fragment.getActivity()).clickTab(4);
    }
}
