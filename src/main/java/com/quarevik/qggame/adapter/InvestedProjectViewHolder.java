/*
 * Caches an invested project row's clickable detail area, its seven text views and the owning
 * adapter; these are filled once when the row is created.
 */
package com.quarevik.qggame.adapter;

import android.view.View;
import android.widget.TextView;

public class InvestedProjectViewHolder extends RowViewHolder {
	View rowView;
	TextView dealStatusView, dealNameView, realIncomeView, incomeView, dealLoadMoneyView, repayTimeView, repayStartView;
	
	final InvestedProjectAdapter adapter;
	
	public InvestedProjectViewHolder(InvestedProjectAdapter adapter) {
		this.adapter = adapter;
	}
}
