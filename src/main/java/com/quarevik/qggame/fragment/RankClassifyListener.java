/*
 * Opens GameClassifyActivity from the rank fragment on each click; no extras are sent and no
 * result is awaited.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.game.GameClassifyActivity;

/**
 * 游戏分类入口处理
 */
class RankClassifyListener implements View.OnClickListener {

    final RankFragment fragment;

    RankClassifyListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), GameClassifyActivity.class));
    }
}
