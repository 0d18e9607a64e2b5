package com.quarevik.qggame.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarevik.qggame.R;

/**
 * Follows the search input: with text the button reads "search" and the prompt fragment shows
 * suggestions for it; emptied, the button reads "cancel" (SearchSubmitClickListener then closes
 * the screen) and the suggestions are cleared.
 */
class SearchTextWatcher implements TextWatcher
{
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity act)
    {
        activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        String text = s.toString();
        activity.searchButton.setText(text.length() > 0 ? R.string.search : R.string.cancel);
        activity.showFragment(0, text);
    }
}
