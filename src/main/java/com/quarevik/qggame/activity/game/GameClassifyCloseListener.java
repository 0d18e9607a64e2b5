/*
 * Click listener that closes the classify screen by finishing the activity given at construction.
 */
package com.quarevik.qggame.activity.game;

import android.view.View;

class GameClassifyCloseListener implements View.OnClickListener{

    final GameClassifyActivity activity;

    GameClassifyCloseListener(GameClassifyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
