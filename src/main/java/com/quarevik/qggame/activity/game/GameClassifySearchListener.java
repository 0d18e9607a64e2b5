/*
 * Click listener that opens the search screen, using the classify activity as both the launch
 * context and the starter.
 */
package com.quarevik.qggame.activity.game;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.SearchActivity;

class GameClassifySearchListener implements View.OnClickListener{

    final GameClassifyActivity activity;

    GameClassifySearchListener(GameClassifyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
