/*
 * Switches the hosting MainActivity to tab 3; because of the cast, this listener only works when
 * the fragment sits in a MainActivity.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

import com.quarevik.qggame.activity.MainActivity;

/**
 * 我的界面切换主界面tab的监听器
 */
class MineMainTabListener implements View.OnClickListener {

    final MineFragment fragment;

    MineMainTabListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)fragment.getActivity()).selectTab(3);
    }
}
