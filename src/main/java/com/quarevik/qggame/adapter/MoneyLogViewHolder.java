/*
 * Caches a balance row's info, note, money and date text views.
 */
package com.quarevik.qggame.adapter;

import android.widget.TextView;

/**
 * 资金变动、消息列表 ViewHolder
 * 
 * 
 */
class MoneyLogViewHolder {
	TextView infoView, noteView, moneyView, dateView;
}
