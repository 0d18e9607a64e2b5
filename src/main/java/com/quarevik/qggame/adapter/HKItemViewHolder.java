/*
 * Caches a record row's date, amount, name and type text views.
 */
package com.quarevik.qggame.adapter;

import android.widget.TextView;

/**
 * 明细记录列表 ViewHolder
 * 
 * 
 */
class HKItemViewHolder {
	TextView dateView, amountView, nameView, typeView;
}
