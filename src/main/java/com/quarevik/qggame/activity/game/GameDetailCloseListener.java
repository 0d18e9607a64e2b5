/*
 * Click listener for the back button that finishes the game detail activity.
 */
package com.quarevik.qggame.activity.game;

import android.view.View;

class GameDetailCloseListener implements View.OnClickListener{

    final GameDetailActivity activity;

    GameDetailCloseListener(GameDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
