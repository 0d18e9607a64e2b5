/*
 * Click listener on the classify tab screen that opens the download management screen through an
 * explicit intent.
 */
package com.quarevik.qggame.activity.game;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.DownloadUpdateActivity;

class GameClassifyTabDownloadListener implements View.OnClickListener{

    final GameClassifyTabActivity activity;

    GameClassifyTabDownloadListener(GameClassifyTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DownloadUpdateActivity.class));
    }
}
