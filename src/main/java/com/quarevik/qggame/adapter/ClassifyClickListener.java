/*
 * Makes a tapped category tab the selected one, so the tab strip, the ViewPager and the horizontal
 * list all show the same index.
 */
package com.quarevik.qggame.adapter;

import android.view.View;

class ClassifyClickListener implements View.OnClickListener {
	final GameClassifyAdapter adapter;
	final int index;
	ClassifyClickListener(GameClassifyAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The index is set before notifyDataSetChanged, so the rebind that call triggers draws
		// this tab as highlighted and all others as plain.
		adapter.selectedIndex = index;
		adapter.notifyDataSetChanged();
		// 控制viewPager的滚动
		adapter.viewPager.setCurrentItem(index);
		// 控制横向滚动列表的滚动
		adapter.listView.setSelection(index);
	}
}
