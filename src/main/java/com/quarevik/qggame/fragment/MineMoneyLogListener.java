/*
 * Opens WXMoneyLogActivity with a plain startActivity call each time the view is clicked; nothing
 * is passed or returned.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.wx.WXMoneyLogActivity;

/**
 * 资金日志
 */
class MineMoneyLogListener implements View.OnClickListener {

    final MineFragment fragment;

    MineMoneyLogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), WXMoneyLogActivity.class));
    }
}
