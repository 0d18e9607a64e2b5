/*
 * Runnable that scrolls the classify tab list to the activity's initialIndex when it runs.
 */
package com.quarevik.qggame.activity.game;

class GameClassifyTabScrollRunnable implements Runnable{

    final GameClassifyTabActivity activity;

    GameClassifyTabScrollRunnable(GameClassifyTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabList.setSelection(activity.initialIndex);
    }
}
