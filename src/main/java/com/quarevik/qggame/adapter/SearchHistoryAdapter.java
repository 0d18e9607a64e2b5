/*
 * Adapter for past search keywords, tied to SearchActivity. Each row shows a keyword, and tapping
 * its plus view runs a search for that keyword through the activity.
 */
package com.quarevik.qggame.adapter;

import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SearchActivity;

public class SearchHistoryAdapter extends BaseInflaterAdapter<String> {

	/**
	 * Kept as a SearchActivity so click listeners can call performSearch on it.
	 */
	SearchActivity activity;

	public SearchHistoryAdapter(SearchActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected View createItemView(int position) {
		return inflate(R.layout.item_search_prompt);
	}

	@Override
	protected RowViewHolder createViewHolder(int position, View rowView) {
		SearchHistoryViewHolder viewHolder = new SearchHistoryViewHolder(this);
		viewHolder.textView = (TextView) rowView.findViewById(R.id.search_txt);
		viewHolder.clickView = rowView.findViewById(R.id.search_plus);
		return viewHolder;
	}

	@Override
	protected void bindViewHolder(int position, View rowView, RowViewHolder viewHolder) {
		SearchHistoryViewHolder cvh = (SearchHistoryViewHolder)viewHolder;
		
		String item = getItem(position);
		cvh.textView.setText(item);
		// Rebinding replaces the listener, so a recycled row searches the keyword it now shows.
		cvh.clickView.setOnClickListener(new SearchHistoryClickListener(this, item));
	}
}
