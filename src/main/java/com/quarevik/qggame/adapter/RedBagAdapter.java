/*
 * Adapter for red bag entries built on BaseInflaterAdapter, working in one of two modes fixed at
 * construction. With showEffectTime it shows the first ten characters of the effect time and a
 * label for the process code. Otherwise it shows the receive time and a status worked out from the
 * system time and the process. A positive system time becomes an hours, minutes and seconds
 * countdown, and one status makes the label clickable to open a collection screen. Text and
 * colours come from the application context's resources.
 */
package com.quarevik.qggame.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import qy.world.framework.utils.AppContext;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.HBInfo;

public class RedBagAdapter extends BaseInflaterAdapter<HBInfo> {

	Activity activity;
	
	//是否显示失效时间 true:显示失效时间 false:显示获得时间
	private boolean showEffectTime;

	public RedBagAdapter(Activity activity, boolean showEffectTime) {
		super(activity);
		this.activity = activity;
		this.showEffectTime = showEffectTime;
	}

	@Override
	protected View createItemView(int position) {
		return inflate(R.layout.item_hb);
	}

	@Override
	protected RowViewHolder createViewHolder(int position, View rowView) {
		RedBagViewHolder viewHolder = new RedBagViewHolder(this);
		viewHolder.amountView = (TextView)rowView.findViewById(R.id.money);
		viewHolder.timeView = (TextView) rowView.findViewById(R.id.timestamp);
		viewHolder.statusView = (TextView) rowView
				.findViewById(R.id.get_timestamp);
		return viewHolder;
	}

	@Override
	protected void bindViewHolder(int position, View rowView, RowViewHolder viewHolder) {
		RedBagViewHolder cvh = (RedBagViewHolder) viewHolder;

		HBInfo item = getItem(position);

		cvh.amountView.setText(item.redBag + "");
		String statusText = statusText(item.system_time, item.process);
		if (showEffectTime) {
			// substring(0, 10) needs a time string of at least ten characters.
			cvh.timeView.setText(item.effectTime.substring(0, 10));
			cvh.statusView.setText(processLabel(item.process));
			cvh.statusView.setTextColor(AppContext.getInstance().getContext().getResources()
					.getColor(R.color.black));
		} else {
			cvh.timeView.setText(item.receiveTime.substring(0, 10));
			cvh.statusView.setText(statusText);
			// The listener is set or cleared on every bind, so a recycled row never keeps the
			// click target of the item it showed before.
			if (statusText.equals(AppContext.getInstance().getContext().getResources()
					.getString(R.string.hb_get))) {
				cvh.statusView.setTextColor(AppContext.getInstance().getContext().getResources()
						.getColor(R.color.orange_color_text));
				cvh.statusView.setOnClickListener(new RedBagClickListener(this, item));
			} else {
				cvh.statusView.setTextColor(AppContext.getInstance().getContext().getResources()
						.getColor(R.color.black));
				cvh.statusView.setOnClickListener(null);
			}
		}
	}

	/**
	 * 类型 0：待使用 1：已过期 2：已使用 3：被赠送
	 */
	private String processLabel(int process) {
		// Codes outside 0 to 3 give an empty label.
		String res = "";
		switch (process) {
		case 0:
			res = AppContext.getInstance().getContext().getResources()
					.getString(R.string.hb_get_doing);
			break;
		case 1:
			res = AppContext.getInstance().getContext().getResources()
					.getString(R.string.hb_get_success);
			break;
		case 2:
			res = AppContext.getInstance().getContext().getResources()
					.getString(R.string.hb_get_fail);
			break;
		case 3:
			res = AppContext.getInstance().getContext().getResources()
					.getString(R.string.hb_get_not_start);
			break;
		}

		return res;
	}

	private String statusText(long systemTime, int process) {
		String statusStr = "";
		// A negative system time picks a fixed label by process, and a positive one picks a
		// countdown. Zero, or a negative time with any other process, gives an empty string.
		if (systemTime < 0 && (process == 2 || process == 3)) {
			statusStr = AppContext.getInstance().getContext().getResources()
					.getString(R.string.hb_get);
		} else if (systemTime < 0 && process == 1) {
			statusStr = AppContext.getInstance().getContext().getResources()
					.getString(R.string.hb_get_success);
		} else if (systemTime < 0 && process == 0) {
			statusStr = AppContext.getInstance().getContext().getResources()
					.getString(R.string.hb_get_doing);
		} else if (systemTime > 0) {
			statusStr = formatCountdown(systemTime);
		}
		return statusStr;

	}

	// 按时、分、秒格式化剩余秒数
	private String formatCountdown(long systemTime) {
		long hour = 0, minute = 0;
		long second = systemTime;
		// Splits seconds into parts: 3725 gives 1 hour, 2 minutes, 5 seconds; 125 gives 0, 2, 5;
		// 45 leaves hours and minutes at zero. Parts equal to zero are still printed.
		if (systemTime >= 3600) {
			hour = systemTime / 3600;
			minute = (systemTime % 3600) / 60;
			second = (systemTime % 3600) % 60;
		} else if (systemTime < 3600 && systemTime >= 60) {
			minute = systemTime / 60;
			second = systemTime % 60;
		}

		String str = hour
				+ AppContext.getInstance().getContext().getResources()
						.getString(R.string.hour) + minute
				+ AppContext.getInstance().getContext().getResources()
						.getString(R.string.min) + second
				+ AppContext.getInstance().getContext().getResources()
						.getString(R.string.second);
		return str;
	}
}
