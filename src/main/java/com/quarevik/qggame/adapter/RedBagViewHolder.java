/*
 * Caches a red bag row's amount, time and status views and its adapter.
 */
package com.quarevik.qggame.adapter;

import android.widget.TextView;

class RedBagViewHolder extends RowViewHolder {
	TextView amountView, timeView, statusView;
	
	final RedBagAdapter adapter;
	
	RedBagViewHolder(RedBagAdapter adapter) {
		this.adapter = adapter;
	}
}
