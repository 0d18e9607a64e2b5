/*
 * Caches the title text view inside one month header row.
 */
package com.quarevik.qggame.adapter;

import android.widget.TextView;

/**
 * 资金变动记录 Sticky头 ViewHolder
 * 
 * 
 */
class MoneyLogHeaderViewHolder {
	TextView headerText;
}
