/*
 * Delegates each click to the fragment's showConfirmDialog() and does nothing else.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

/**
 * 显示确认对话框
 */
class MineRefreshListener implements View.OnClickListener {

    final MineFragment fragment;

    MineRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showConfirmDialog();
    }
}
