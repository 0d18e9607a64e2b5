/*
 * Per-row holder for the category strip: it keeps the name text and the underline indicator that
 * GameClassifyAdapter fills when binding.
 */
package com.quarevik.qggame.adapter;

import android.view.View;
import android.widget.TextView;

class ClassifyViewHolder extends RowViewHolder {
	final GameClassifyAdapter adapter;
	TextView nameText;
	View indicator;
	ClassifyViewHolder(GameClassifyAdapter adapter) {
		this.adapter = adapter;
	}

}
