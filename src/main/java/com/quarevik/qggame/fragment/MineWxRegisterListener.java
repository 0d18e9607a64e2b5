/*
 * Launches WXRegisterActivity for a result under request code 2000, distinct from the 1000, 3000,
 * 4000 and 5000 codes the other mine listeners use.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.wx.WXRegisterActivity;

/**
 * 开户
 */
class MineWxRegisterListener implements View.OnClickListener {

    final MineFragment fragment;

    MineWxRegisterListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), WXRegisterActivity.class), 2000);
    }
}
