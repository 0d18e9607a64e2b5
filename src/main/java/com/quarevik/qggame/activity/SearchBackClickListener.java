/*
 * Click handler that closes SearchActivity by calling finish, with no other cleanup or state
 * change.
 */
package com.quarevik.qggame.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener
{
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
