/*
 * Adapter for invested projects built on BaseInflaterAdapter. Each row's holder caches its text
 * views and a clickable detail area. Binding fills them from the item, turns the deal status code
 * into a resource string, and shows a dash when the repayment start time is empty. List selection
 * is off for every row; the detail area's own listener opens the project's detail screen.
 */
package com.quarevik.qggame.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.InvestedProjectInfo;

public class InvestedProjectAdapter extends BaseInflaterAdapter<InvestedProjectInfo> {

	public InvestedProjectAdapter(Context context) {
		super(context);
	}
	
	

	@Override
	public boolean isEnabled(int position) {
		return false;
	}



	@Override
	protected View createItemView(int position) {
		return inflate(R.layout.item_invested_project);
	}



	@Override
	protected RowViewHolder createViewHolder(int position, View rowView) {
		InvestedProjectViewHolder viewHolder = new InvestedProjectViewHolder(this);
		viewHolder.rowView = rowView.findViewById(R.id.go_detail);
		viewHolder.dealStatusView = (TextView) rowView.findViewById(R.id.status);
		viewHolder.dealNameView = (TextView) rowView.findViewById(R.id.deal_name);
		viewHolder.realIncomeView = (TextView) rowView.findViewById(R.id.yhsy);
		viewHolder.incomeView = (TextView) rowView.findViewById(R.id.yqsy);
		viewHolder.dealLoadMoneyView = (TextView) rowView.findViewById(R.id.tzje);
		viewHolder.repayTimeView = (TextView) rowView.findViewById(R.id.qx);
		viewHolder.repayStartView = (TextView) rowView.findViewById(R.id.jxr);
		return viewHolder;
	}



	@Override
	protected void bindViewHolder(int position, View rowView, RowViewHolder viewHolder) {
		InvestedProjectViewHolder cvh = (InvestedProjectViewHolder)viewHolder;
		
		InvestedProjectInfo item = getItem(position);
		// A new listener is set on each bind, so a recycled row opens the item it now shows and
		// not the one it was created for.
		cvh.rowView.setOnClickListener(new InvestedProjectClickListener(this, item));
		cvh.dealStatusView.setText(dealStatusText(item.deal_status));
		cvh.dealNameView.setText(item.deal_name);
		cvh.realIncomeView.setText(item.real_income);
		cvh.incomeView.setText(item.income);
		cvh.dealLoadMoneyView.setText(item.deal_load_money);
		cvh.repayTimeView.setText(item.repay_time);
		cvh.repayStartView.setText(formatRepayStart(item.repay_start_time));
	}

	private String formatRepayStart(String repayTime) {
		// Any value that StringUtils2 does not report as non-empty is shown as a single dash.
		if(!StringUtils2.isNotEmpty(repayTime)){
			return "-";
		}
		return repayTime;
	}
	
	private String dealStatusText(String dealStatus) {
		// Starts from the modifying string, which remains the result for any status other than "1"
		// or "4", including null.
		String stateStr = context.getResources()
				.getString(R.string.str_launch_project_modifing);
		if ("1".equals(dealStatus)) {// 正在招标
			stateStr = context.getResources().getString(
					R.string.str_user_project_investing);
		} else if ("4".equals(dealStatus)) {// 已满标，待备案
			stateStr = context.getResources().getString(
					R.string.str_user_deal_checking);
		}

		return stateStr;
	}
}
