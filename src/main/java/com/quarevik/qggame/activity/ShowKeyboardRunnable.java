/*
 * Runnable that toggles the soft keyboard for SearchActivity; because toggleSoftInput flips the
 * current state, running it while the keyboard is already shown hides it.
 */
package com.quarevik.qggame.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable
{
    final SearchActivity activity;

    ShowKeyboardRunnable(SearchActivity act)
    {
        activity = act;
    }

    @Override
    public void run()
    {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
