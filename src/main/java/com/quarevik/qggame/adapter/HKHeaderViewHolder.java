package com.quarevik.qggame.adapter;

import android.widget.TextView;

/**
 * 明细记录 Sticky头 ViewHolder
 * 
 * 
 */
class HKHeaderViewHolder {
	/**
	 * Set once when the header view is inflated, then read back from the tag.
	 */
	TextView headerText;
}
