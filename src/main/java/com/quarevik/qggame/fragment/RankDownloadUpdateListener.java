/*
 * Starts DownloadUpdateActivity with a plain intent built from the rank fragment's activity
 * whenever the view is clicked.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.DownloadUpdateActivity;

/**
 * 下载&更新监听器
 */
class RankDownloadUpdateListener implements View.OnClickListener {

    final RankFragment fragment;

    RankDownloadUpdateListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), DownloadUpdateActivity.class));
    }
}
