/*
 * Click handler holding one keyword; a click hands that keyword to the adapter's activity through
 * performSearch.
 */
package com.quarevik.qggame.adapter;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {
	final SearchHistoryAdapter adapter;
	final String keyword;
	
	SearchHistoryClickListener(SearchHistoryAdapter adapter, String keyword) {
		this.adapter = adapter;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.performSearch(keyword);
	}
	
}
