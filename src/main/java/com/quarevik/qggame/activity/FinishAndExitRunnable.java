/*
 * Finishes MainActivity and then ends the whole process with System.exit(0), in that order.
 */
package com.quarevik.qggame.activity;

class FinishAndExitRunnable implements Runnable {
    final MainActivity activity;

    FinishAndExitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
        System.exit(0);
    }
}
