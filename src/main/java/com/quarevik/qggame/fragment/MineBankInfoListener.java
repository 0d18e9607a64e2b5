/*
 * Opens the bank card screen from the mine page: with no bound card it starts BindBankActivity,
 * otherwise it starts BindBankSuccessActivity filled with the stored card details.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.bind.BindBankActivity;
import com.quarevik.qggame.activity.bind.BindBankSuccessActivity;
import com.quarevik.qggame.bizmodel.model.UserInfo;

/**
 * 我的银行卡监听器
 */
class MineBankInfoListener implements View.OnClickListener {

    final MineFragment fragment;

    MineBankInfoListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserInfo userInfo = QGGame.getInstance().getUserInfo();
        // Any one of no user info, bindBank false or a null bindBankInfo leads to binding, which
        // keeps the else branch from reading a null bindBankInfo.
        if (null == userInfo || !userInfo.bindBank || null == userInfo.bindBankInfo) {
            fragment.startActivity(new Intent(fragment.getActivity(), BindBankActivity.class));
        } else {
            Intent intent = new Intent(fragment.getActivity(), BindBankSuccessActivity.class);
            // The four extras go out under the keys name, belongbank, bindcardid and identityid,
            // and the receiving screen can read them only by those keys.
            intent.putExtra("name", userInfo.bindBankInfo.bankCardUserName);
            intent.putExtra("belongbank", userInfo.bindBankInfo.bankCardName);
            intent.putExtra("bindcardid", userInfo.bindBankInfo.bankCardNum);
            intent.putExtra("identityid", userInfo.bindBankInfo.bankCardIdCard);
            fragment.startActivity(intent);
        }
    }
}
