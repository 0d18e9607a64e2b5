/*
 * Click listener that closes the classify tab screen by finishing its activity.
 */
package com.quarevik.qggame.activity.game;

import android.view.View;

class GameClassifyTabCloseListener implements View.OnClickListener{

    final GameClassifyTabActivity activity;

    GameClassifyTabCloseListener(GameClassifyTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
