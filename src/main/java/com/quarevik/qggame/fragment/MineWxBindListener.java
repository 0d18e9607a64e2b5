/*
 * Starts WXBindActivity for a result with request code 3000, then dismisses the dialog that
 * offered the choice.
 */
package com.quarevik.qggame.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.wx.WXBindActivity;

/**
 * 绑定已有的WX账号
 */
class MineWxBindListener implements View.OnClickListener {

    final MineFragment fragment;
    final Dialog dialog;

    MineWxBindListener(MineFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), WXBindActivity.class), 3000);
        // The dialog is closed on every click, whatever the launched screen later returns.
        dialog.dismiss();
    }
}
