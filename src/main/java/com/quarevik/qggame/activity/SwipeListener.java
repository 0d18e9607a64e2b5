/*
 * Callbacks that a SwipeActivity's swipe-back gesture reports to, at its start and at its end.
 */
package com.quarevik.qggame.activity;

public interface SwipeListener {
    void onSwipeStart();

    void onSwipeEnd();
}
