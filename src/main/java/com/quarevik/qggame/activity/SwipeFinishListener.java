/*
 * Animator listener for a SwipeBackLayout's swipe-out animation. When the animation ends, it calls
 * onSwipeEnd on the owning activity's SwipeListener if one is set, then finishes the activity
 * unless it is already finishing.
 */
package com.quarevik.qggame.activity;

import android.animation.Animator;

class SwipeFinishListener implements Animator.AnimatorListener {
    final SwipeBackLayout swipeHelper;

    SwipeFinishListener(SwipeBackLayout swipeHelper) {
        this.swipeHelper = swipeHelper;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.swipeHelper.swipeActivity.swipeListener != null) {
            this.swipeHelper.swipeActivity.swipeListener.onSwipeEnd();
        }
        if (!this.swipeHelper.activity.isFinishing()) {
            // Set before finish so that SwipeActivity.finish skips its slide-out animation and
            // uses no transition.
            this.swipeHelper.swipeActivity.skipExitAnim = true;
            this.swipeHelper.activity.finish();
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
