/*
 * Adapter for investment records built on BaseInflaterAdapter. Each row inflates
 * item_invested_record and caches the name, time and money text views. Binding writes the record's
 * user deal name, formatted creation time and money into them.
 */
package com.quarevik.qggame.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.InvestedRecord;
import com.quarevik.qggame.utils.Utils;

/**
 * 已投项目详情：投资记录相关
 *
 */
public class InvestedRecordAdapter extends
		BaseInflaterAdapter<InvestedRecord> {

	public InvestedRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows are display-only; the list does not treat any of them as selectable.
		return false;
	}

	@Override
	protected View createItemView(int position) {
		return inflate(R.layout.item_invested_record);
	}

	@Override
	protected RowViewHolder createViewHolder(int position, View rowView) {
		InvestedRecordViewHolder viewHolder = new InvestedRecordViewHolder(this);
		viewHolder.dealNameView = (TextView) rowView
				.findViewById(R.id.user_name);
		viewHolder.dateView = (TextView) rowView.findViewById(R.id.time);
		viewHolder.moneyView = (TextView) rowView.findViewById(R.id.money);
		return viewHolder;
	}

	@Override
	protected void bindViewHolder(int position, View rowView,
			RowViewHolder viewHolder) {
		InvestedRecordViewHolder cvh = (InvestedRecordViewHolder) viewHolder;
		InvestedRecord item = getItem(position);
		// The row's user_name view receives the record's user deal name.
		cvh.dealNameView.setText(item.user_deal_name);
		cvh.dateView.setText(Utils.formatDate(item.create_time));
		cvh.moneyView.setText(item.money);
	}
}
