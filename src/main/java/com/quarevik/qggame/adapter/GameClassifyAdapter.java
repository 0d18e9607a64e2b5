/*
 * Adapter for the horizontal category strip, bound to one ViewPager and one HorizontalListView.
 * The row at selectedIndex gets orange text and a visible underline; every other row is grey with
 * the underline hidden. A tap goes through ClassifyClickListener, which writes selectedIndex
 * directly and moves both the pager and the list.
 */
package com.quarevik.qggame.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.GameClassifyInfo;
import com.quarevik.qggame.widget.HorizontalListView;

public class GameClassifyAdapter extends BaseInflaterAdapter<GameClassifyInfo> {
	/**
	 * Package-private so ClassifyClickListener can set it. It is compared to the row position in
	 * bindViewHolder.
	 */
	int selectedIndex = 0;
	ViewPager viewPager;
	HorizontalListView listView;
	private Activity activity;
	public GameClassifyAdapter(Activity activity, ViewPager v, HorizontalListView l) {
		super(activity);
		this.activity = activity;
		viewPager = v;
		listView = l;
	}

	@Override
	protected View createItemView(int viewType) {
		return this.inflate(R.layout.item_game_classify);
	}
	
	/**
	 * 设置当前选中分类
	 * 
	 * @param index
	 */
	public void setSelectedIndex(int index) {
		// This only stores the index. The caller must call notifyDataSetChanged for the highlight
		// to move, for example when the pager is swiped.
		selectedIndex = index;
	}

	@Override
	protected RowViewHolder createViewHolder(int position, View convertView) {
		ClassifyViewHolder holder = new ClassifyViewHolder(this);
		holder.nameText = (TextView)convertView.findViewById(R.id.name_text);
		holder.indicator = convertView.findViewById(R.id.classify_line);
		return holder;
	}

	@Override
	protected void bindViewHolder(int position, View convertView,
			RowViewHolder rowHolder) {
		ClassifyViewHolder holder = (ClassifyViewHolder)rowHolder;
		GameClassifyInfo info = getItem(position);
		holder.nameText.setText(info.name);
		if (selectedIndex == position) {
			holder.nameText.setTextColor(activity.getResources().getColor(R.color.text_orange));
			holder.indicator.setVisibility(View.VISIBLE);
		} else {
			holder.nameText.setTextColor(activity.getResources().getColor(R.color.app_text_color_normal));
			holder.indicator.setVisibility(View.GONE);
		}
		// A fresh listener is attached on every bind, so a recycled row always carries its current
		// position.
		holder.nameText.setOnClickListener(new ClassifyClickListener(this, position));
	}

}
