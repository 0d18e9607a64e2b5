/*
 * Swipe callbacks for the bank-card confirmation screen: starting a swipe does nothing, and
 * finishing one closes the held activity through QGGame finishActivity.
 */
package com.quarevik.qggame.activity.bind;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class BindBankEnsureListener implements SwipeListener {

    final BindBankEnsureActivity activity;

    BindBankEnsureListener(BindBankEnsureActivity activity0) {
        activity = activity0;
    }

    @Override
    public void onSwipeStart() {
        // Nothing to do
    }

    @Override
    public void onSwipeEnd() {
        QGGame.getInstance().finishActivity(activity);
    }

}
