/*
 * Opens MyHBActivity only for users whose bindBank flag is true; everyone else gets a short toast
 * with the please_bind_bank string.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.hb.MyHBActivity;
import com.quarevik.qggame.utils.Utils;

/**
 * 我的红包监听器
 */
class MineHbEntryListener implements View.OnClickListener {

    final MineFragment fragment;

    MineHbEntryListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getUserInfo() is dereferenced at once, so this expects a user already set on QGGame.
        if (QGGame.getInstance().getUserInfo().bindBank) {
            fragment.startActivity(new Intent(fragment.getActivity(), MyHBActivity.class));
        } else {
            Utils.showToast(fragment.getResources().getString(R.string.please_bind_bank),
                    Toast.LENGTH_SHORT);
        }
    }
}
