/*
 * Adapter for balance change records shown in a sticky-header list grouped by the year and month
 * of the log time. setItems stores the list and records each month group's start position and
 * title. Header ids and header views come from the same month text, and the SectionIndexer methods
 * translate between sections and positions. Rows are read-only, and each amount is coloured by
 * whether its text contains a minus sign.
 */
package com.quarevik.qggame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.MoneyLogInfo;
import com.quarevik.qggame.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 消息、余额变更记录
 * 
 *
 */
public class MoneyLogAdapter extends BaseAdapter implements SectionIndexer,
		StickyListHeadersAdapter {

	private Activity activity;

	private List<MoneyLogInfo> items;

	/**
	 * Ascending start position of each month group, parallel to sectionTitles; only setItems
	 * rebuilds it, and only when given a non-empty list.
	 */
	private int[] sectionPositions;

	private String[] sectionTitles;

	public MoneyLogAdapter(Activity act) {
		activity = act;
	}

	public List<MoneyLogInfo> getItems() {
		return items;
	}

	public void setItems(List<MoneyLogInfo> list) {
		this.items = list;
		if (items != null && items.size() != 0) {
			List<Integer> positions = new ArrayList<Integer>();
			List<String> titles = new ArrayList<String>();
			String title = Utils.formatYearMonth(items.get(0).log_time);
			positions.add(0);
			titles.add(title);
			// A section begins wherever the month text changes from the row above, compared
			// ignoring case. The same month split by another month therefore appears as two
			// sections, and months A, A, B give starts 0 and 2.
			for (int i = 1; i < items.size(); i++) {
				String str = Utils.formatYearMonth(items.get(i).log_time);
				if (!str.equalsIgnoreCase(title)) {
					positions.add(i);
					titles.add(str);
					title = str;
				}
			}

			sectionPositions = new int[positions.size()];
			for (int i = 0; i < positions.size(); i++) {
				sectionPositions[i] = positions.get(i);
			}

			sectionTitles = new String[titles.size()];
			for (int i = 0; i < sectionTitles.length; i++) {
				sectionTitles[i] = titles.get(i);
			}
		}
	}

	@Override
	public View getHeaderView(int position, View convertView,
			ViewGroup parent) {
		MoneyLogHeaderViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MoneyLogHeaderViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_hk_head, null);
			viewHolder.headerText = (TextView) convertView
					.findViewById(R.id.title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MoneyLogHeaderViewHolder) convertView.getTag();
		}
		viewHolder.headerText.setText(Utils.formatYearMonth(items
				.get(position).log_time));
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Equal year-month strings give equal ids, so consecutive rows of one month sit under one
		// header view.
		return Utils.formatYearMonth(items.get(position).log_time)
				.hashCode();
	}

	@Override
	public int getCount() {
		return Utils.isNotEmpty(items) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		MoneyLogViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MoneyLogViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_money_log, null);
			viewHolder.infoView = (TextView) convertView
					.findViewById(R.id.info);
			viewHolder.noteView = (TextView) convertView
					.findViewById(R.id.data);
			viewHolder.moneyView = (TextView) convertView
					.findViewById(R.id.money);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MoneyLogViewHolder) convertView.getTag();
		}

		viewHolder.infoView.setText(items.get(position).log_info);
		viewHolder.moneyView.setText(items.get(position).money + "元");
		// Any minus sign in the amount text selects orange, not only a leading one; all other
		// amounts are dark green.
		if(items.get(position).money.contains("-")){
			viewHolder.moneyView.setTextColor(activity.getResources()
					.getColor(R.color.orange_color_text));
		}else{
			viewHolder.moneyView.setTextColor(activity.getResources()
					.getColor(R.color.dark_green_color_text));
		}
		
		viewHolder.noteView.setText(items.get(position).note);
		viewHolder.dateView.setText(Utils.formatDateTime(items.get(position).log_time));

		return convertView;
	}

	@Override
	public Object[] getSections() {
		return sectionTitles;
	}

	@Override
	public int getPositionForSection(int section) {
		// Clamps the section into range before the lookup: with starts 0, 4, 9, section 7 returns
		// 9 and section -2 returns 0.
		int i = section;
		if (i >= sectionPositions.length)
			i = sectionPositions.length - 1;
		else if (i < 0)
			i = 0;
		return sectionPositions[i];
	}

	@Override
	public int getSectionForPosition(int position) {
		int result = sectionPositions.length - 1;
		// Returns the last section that starts at or before the position. With starts 0, 4, 9,
		// position 6 stops at i = 2 and gives 1, while position 12 finds no later start and keeps
		// 2.
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				result = i - 1;
				break;
			}
		}

		return result;
	}

}
