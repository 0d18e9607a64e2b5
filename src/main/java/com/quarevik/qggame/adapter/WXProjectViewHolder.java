/*
 * Per-row holder for WXProjectAdapter. It holds the row's text views, invest button and progress
 * bar, which the adapter looks up in createViewHolder and fills in bindViewHolder.
 */
package com.quarevik.qggame.adapter;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WXProjectViewHolder extends RowViewHolder {

	TextView typeText;
	TextView titleText;
	TextView rateText;
	TextView timeLimitText;
	Button investButton;
	TextView minAmountText;
	TextView repaymentText;
	ProgressBar progressBar;
	TextView investedText;
	final WXProjectAdapter adapter;

	public WXProjectViewHolder(WXProjectAdapter adapter) {
		this.adapter = adapter;
	}

}
