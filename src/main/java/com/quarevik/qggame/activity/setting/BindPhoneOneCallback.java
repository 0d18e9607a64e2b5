/*
 * Swipe handler for the first bind-phone screen: it hides the activity's keyboard when a swipe
 * starts and closes the screen through QGGame.finishActivity when it ends; it is the only swipe
 * callback here that acts at swipe start.
 */
package com.quarevik.qggame.activity.setting;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class BindPhoneOneCallback implements SwipeListener
{

    final BindPhoneOneActivity activity;

    BindPhoneOneCallback(BindPhoneOneActivity bindphoneoneactivity)
    {
        activity = bindphoneoneactivity;
    }

    @Override
    public void onSwipeStart()
    {
        activity.hideKeyboard();
    }

    @Override
    public void onSwipeEnd()
    {
        QGGame.getInstance().finishActivity(activity);
    }
}
