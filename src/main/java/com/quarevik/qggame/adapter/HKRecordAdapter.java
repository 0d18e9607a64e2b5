/*
 * Adapter for a sticky-header list of records grouped by year and month. setItems stores the list
 * and scans it once to note where each month group starts and what its title is. getHeaderId and
 * getHeaderView give rows of the same month a shared header, and the SectionIndexer methods map
 * between section indexes and row positions through the arrays that scan builds. Rows cannot be
 * selected, and the amount colour depends on the list type passed at construction.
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
import com.quarevik.qggame.bizmodel.model.HKInfo;
import com.quarevik.qggame.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class HKRecordAdapter extends BaseAdapter implements SectionIndexer,
		StickyListHeadersAdapter {

	private Activity activity;

	private List<HKInfo> items;

	/**
	 * list 0： 获得 greater than 0 1：减少 less than 0
	 */
	private int listType;

	/**
	 * Start position of each month group, in ascending order and parallel to sectionTitles; filled
	 * by setItems.
	 */
	private int[] sectionPositions;

	private String[] sectionTitles;

	public HKRecordAdapter(Activity act, int type) {
		activity = act;
		listType = type;
	}

	public List<HKInfo> getItems() {
		return items;
	}

	public void setData(List<HKInfo> list) { setItems(list); }

	public List<HKInfo> getData() { return items; }

	public void setItems(List<HKInfo> list) {
		this.items = list;
		// For a null or empty list no scan runs, and the section arrays are not rebuilt.
		if (items != null && items.size() != 0) {
			List<Integer> positions = new ArrayList<Integer>();
			List<String> titles = new ArrayList<String>();
			String title = Utils.formatYearMonth(items.get(0).time);
			positions.add(0);
			titles.add(title);
			// Groups are runs of adjacent rows: a new section starts whenever a row's month text
			// differs, ignoring case, from the row above. For months Jan, Jan, Feb, Jan the
			// positions become 0, 2, 3, and Jan appears twice among the titles.
			for (int i = 1; i < items.size(); i++) {
				String str = Utils.formatYearMonth(items.get(i).time);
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
		HKHeaderViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new HKHeaderViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_hk_head, null);
			viewHolder.headerText = (TextView) convertView
					.findViewById(R.id.title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HKHeaderViewHolder) convertView.getTag();
		}
		viewHolder.headerText.setText(Utils.formatYearMonth(items
				.get(position).time));
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Rows whose time formats to the same year-month string get the same id, which is how the
		// sticky header list tells which rows share a header.
		return Utils.formatYearMonth(items.get(position).time)
				.hashCode();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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
	public View getView(int position, View convertView,
			ViewGroup parent) {
		HKItemViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new HKItemViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_hk, null);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.time);
			viewHolder.amountView = (TextView) convertView
					.findViewById(R.id.money);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.typeView = (TextView) convertView
					.findViewById(R.id.type);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HKItemViewHolder) convertView.getTag();
		}

		viewHolder.dateView.setText(Utils.formatDateMd(items.get(position).time));
		viewHolder.amountView.setText(items.get(position).money + "元");
		// Type 0 colours amounts dark green; every other type uses orange.
		if (listType == 0) {
			viewHolder.amountView.setTextColor(activity.getResources()
					.getColor(R.color.dark_green_color_text));
		} else {
			viewHolder.amountView.setTextColor(activity.getResources()
					.getColor(R.color.orange_color_text));
		}
		viewHolder.nameView.setText(items.get(position).name);
		viewHolder.typeView.setText(items.get(position).type);

		return convertView;
	}

	@Override
	public Object[] getSections() {
		return sectionTitles;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getPositionForSection(int section) {
		// Out-of-range sections are clamped: with three sections, section 5 maps to the third
		// start position and -1 maps to the first.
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
		// Finds the first group that starts after the position and returns the group before it.
		// With starts 0, 3, 7, position 5 gives section 1, and position 9 finds no later start and
		// falls through to the last section, 2.
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				result = i - 1;
				break;
			}
		}

		return result;
	}

}
