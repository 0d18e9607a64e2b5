/*
 * Each click opens WXInvestedProjectActivity from the fragment's activity; no data is passed and
 * no result is awaited.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.wx.WXInvestedProjectActivity;

/**
 * 我已投入的项目
 */
class MineInvestedProjectListener implements View.OnClickListener {

    final MineFragment fragment;

    MineInvestedProjectListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), WXInvestedProjectActivity.class));
    }
}
