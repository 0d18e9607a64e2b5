/*
 * Dismisses the dialog it was built with when the cancel button is clicked; nothing else changes.
 */
package com.quarevik.qggame.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框取消按钮点击处理
 */
class MineDismissListener implements View.OnClickListener {

    final MineFragment fragment;
    final Dialog dialog;

    MineDismissListener(MineFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
