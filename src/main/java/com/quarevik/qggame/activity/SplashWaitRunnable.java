/*
 * Polls SplashActivity once per second by re-posting itself on splashImage until both loginChecked
 * and configLoaded are true, then opens MainActivity and finishes the splash screen.
 */
package com.quarevik.qggame.activity;

import android.content.Intent;

class SplashWaitRunnable implements Runnable
{
    final SplashActivity activity;

    SplashWaitRunnable(SplashActivity act)
    {
        activity = act;
    }

    @Override
    public void run()
    {
        if (activity.loginChecked && activity.configLoaded)
        {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
        else
        {
            activity.splashImage.postDelayed(this, 1000L);
        }
    }
}
