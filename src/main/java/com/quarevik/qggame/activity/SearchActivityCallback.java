/*
 * Swipe-back hooks for SearchActivity: the soft keyboard is hidden when a drag begins, and the
 * activity finishes once the swipe completes.
 */
package com.quarevik.qggame.activity;

class SearchActivityCallback implements SwipeListener
{
    final SearchActivity activity;

    SearchActivityCallback(SearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onSwipeStart()
    {
        activity.hideKeyboard();
    }

    @Override
    public void onSwipeEnd()
    {
        activity.finish();
    }
}
