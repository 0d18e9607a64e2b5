/*
 * Click listener on the detail screen's download entry that starts the download management
 * activity.
 */
package com.quarevik.qggame.activity.game;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.DownloadUpdateActivity;

class GameDetailDownloadListener implements View.OnClickListener{

    final GameDetailActivity activity;

    GameDetailDownloadListener(GameDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DownloadUpdateActivity.class));
    }
}
