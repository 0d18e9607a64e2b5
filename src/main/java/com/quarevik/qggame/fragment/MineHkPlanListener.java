/*
 * Starts WXHKPlanActivity from the mine page on each click, with no extras and no result expected.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.wx.WXHKPlanActivity;

/**
 * 打开计划页面
 */
class MineHkPlanListener implements View.OnClickListener {

    final MineFragment fragment;

    MineHkPlanListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), WXHKPlanActivity.class));
    }
}
