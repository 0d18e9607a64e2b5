/*
 * Click listener for one classify entry that opens the classify tab screen. The parent info, its
 * child list and the chosen index travel as intent extras.
 */
package com.quarevik.qggame.activity.game;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.bizmodel.model.GameClassifyInfo;

import java.io.Serializable;
import java.util.List;

class GameClassifyItemClickListener implements View.OnClickListener{

    final GameClassifyActivity activity;
    final GameClassifyInfo info;
    final List sons;
    final int index;

    GameClassifyItemClickListener(GameClassifyActivity activity, GameClassifyInfo info, List sons, int index){
        this.activity = activity;
        this.info = info;
        this.sons = sons;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GameClassifyTabActivity.class);
        intent.putExtra("classify_parent", info);
        // The list is cast to Serializable for the extra, so at runtime it must be a serializable
        // list or this click throws ClassCastException.
        intent.putExtra("classify_sons", (Serializable)sons);
        intent.putExtra("classify_index", index);
        activity.startActivity(intent);
    }
}
