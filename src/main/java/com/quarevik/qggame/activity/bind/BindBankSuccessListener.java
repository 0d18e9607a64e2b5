/*
 * Swipe callbacks for the bank-card success screen: swipe start is ignored, and swipe end finishes
 * the held activity through QGGame finishActivity.
 */
package com.quarevik.qggame.activity.bind;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class BindBankSuccessListener implements SwipeListener {

    final BindBankSuccessActivity activity;

    BindBankSuccessListener(BindBankSuccessActivity activity0) {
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
