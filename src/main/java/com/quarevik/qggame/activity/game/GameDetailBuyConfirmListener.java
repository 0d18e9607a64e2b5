/*
 * Confirm button of the mobile data dialog. It turns the game info into a download entry, queues
 * it with the activity's download manager, then closes the dialog. The card and space checks were
 * already passed before the dialog opened.
 */
package com.quarevik.qggame.activity.game;

import android.app.Dialog;
import android.view.View;

import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.utils.JsonConverter;

class GameDetailBuyConfirmListener implements View.OnClickListener{

    final GameDetailActivity activity;
    final GameInfo info;
    final Dialog dialog;

    GameDetailBuyConfirmListener(GameDetailActivity activity, GameInfo info, Dialog dialog){
        this.activity = activity;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.downloadManager.addTask(JsonConverter.gameInfoToDownloadInfo(info));
        dialog.dismiss();
    }
}
