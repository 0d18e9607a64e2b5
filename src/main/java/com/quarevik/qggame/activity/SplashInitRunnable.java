/*
 * Runnable that calls checkMoneySwitch on SplashActivity's accountService when executed; it holds
 * no other state.
 */
package com.quarevik.qggame.activity;

class SplashInitRunnable implements Runnable
{
    final SplashActivity activity;

    SplashInitRunnable(SplashActivity act)
    {
        activity = act;
    }

    @Override
    public void run()
    {
        activity.accountService.checkMoneySwitch();
    }
}
