/*
 * Adapter for a list of InvestedHKInfo entries built on BaseInflaterAdapter. Each row inflates
 * item_invested_hk, and its holder caches four text views. Binding writes the entry's formatted
 * display time, money type, money status and money into them.
 */
package com.quarevik.qggame.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.InvestedHKInfo;
import com.quarevik.qggame.utils.Utils;

public class InvestedHKAdapter extends BaseInflaterAdapter<InvestedHKInfo> {

	public InvestedHKAdapter(Context context) {
		super(context);
	}

	@Override
	protected View createItemView(int position) {
		return inflate(R.layout.item_invested_hk);
	}

	@Override
	protected RowViewHolder createViewHolder(int position, View rowView) {
		InvestedHKViewHolder viewHolder = new InvestedHKViewHolder(this);
		viewHolder.dateView = (TextView) rowView.findViewById(R.id.time);
		viewHolder.typeView = (TextView)rowView.findViewById(R.id.type);
		viewHolder.statusView = (TextView)rowView.findViewById(R.id.status);
		viewHolder.amountView = (TextView)rowView.findViewById(R.id.money);
		return viewHolder;
	}

	@Override
	protected void bindViewHolder(int position, View rowView, RowViewHolder viewHolder) {
		InvestedHKViewHolder cvh = (InvestedHKViewHolder)viewHolder;
		
		// getItem returns null for an out-of-range position, so binding relies on the list passing
		// only positions below the count.
		InvestedHKInfo item = getItem(position);
		cvh.dateView.setText(Utils.formatDate(item.time_display));
		cvh.typeView.setText(item.money_type);
		cvh.statusView.setText(item.money_status);
		cvh.amountView.setText(item.money);
	}

}
