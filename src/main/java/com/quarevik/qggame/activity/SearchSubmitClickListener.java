/*
 * Submit-button handler for SearchActivity whose action depends on the button's current label.
 */
package com.quarevik.qggame.activity;

import android.view.View;

import com.quarevik.qggame.R;

class SearchSubmitClickListener implements View.OnClickListener
{
    final SearchActivity activity;

    SearchSubmitClickListener(SearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideKeyboard();
        // When the label equals R.string.search, the typed query is copied into searchField and
        // shown in container and fragment 1. Any other label makes the button close the activity.
        if (activity.searchButton.getText().toString().equals(activity.getResources().getString(R.string.search)))
        {
            activity.searchField.setText("" + activity.searchInput.getText());
            activity.switchContainer(1);
            activity.showFragment(1, "" + activity.searchInput.getText());
        }
        else
        {
            activity.finish();
        }
    }
}
