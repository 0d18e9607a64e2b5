/*
 * Click listener that closes the big photo screen by calling finish on the activity it was built
 * with.
 */
package com.quarevik.qggame.activity.game;

import android.view.View;

class GameBigPhotoCloseListener implements View.OnClickListener{

    final GameBigPhotoActivity activity;

    GameBigPhotoCloseListener(GameBigPhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
