/*
 * Caches the invested record row's four text views and its owning adapter.
 */
package com.quarevik.qggame.adapter;

import android.widget.TextView;

class InvestedHKViewHolder extends RowViewHolder {
	TextView dateView, typeView, statusView, amountView;
	
	final InvestedHKAdapter adapter;
	
	InvestedHKViewHolder(InvestedHKAdapter adapter) {
		this.adapter = adapter;
	}
}
