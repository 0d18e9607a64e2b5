/*
 * Returns SearchActivity from the results view to editing. It copies the searchField text back
 * into searchInput, puts the cursor at its end, shows container and fragment 0 with that text, and
 * focuses the input.
 */
package com.quarevik.qggame.activity;

import android.view.View;

class SearchSwapClickListener implements View.OnClickListener
{
    final SearchActivity activity;

    SearchSwapClickListener(SearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.searchInput.setText("" + activity.searchField.getText());
        activity.searchInput.setSelection(("" + activity.searchField.getText()).length());
        activity.switchContainer(0);
        activity.showFragment(0, "" + activity.searchField.getText());
        activity.focusInput();
    }
}
