/*
 * Caches an investment record row's name, money and date text views plus its owning adapter.
 */
package com.quarevik.qggame.adapter;

import android.widget.TextView;

class InvestedRecordViewHolder extends RowViewHolder {
	TextView dealNameView, moneyView, dateView;

	final InvestedRecordAdapter adapter;

	InvestedRecordViewHolder(InvestedRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
