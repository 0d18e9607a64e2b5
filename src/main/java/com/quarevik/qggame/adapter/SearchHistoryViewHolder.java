/*
 * Caches a history row's keyword text view, its tappable plus view and the owning adapter.
 */
package com.quarevik.qggame.adapter;

import android.view.View;
import android.widget.TextView;

class SearchHistoryViewHolder extends RowViewHolder {
	TextView textView;
	View clickView;
	
	final SearchHistoryAdapter adapter;
	SearchHistoryViewHolder(SearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}
	
}
