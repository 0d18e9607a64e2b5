/*
 * Closes the given dialog when its cancel button is clicked, leaving the download tasks untouched.
 */
package com.quarevik.qggame.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * 取消按钮点击处理
 */
class DownloadDialogDismissListener implements View.OnClickListener {

    final DownloadFragment fragment;
    final Dialog dialog;

    DownloadDialogDismissListener(DownloadFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
