/*
 * Opens SafeActivity from the mine fragment's activity on each click, without extras or a result.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.setting.SafeActivity;

/**
 * 安全中心
 */
class MineSafeListener implements View.OnClickListener {

    final MineFragment fragment;

    MineSafeListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SafeActivity.class));
    }
}
