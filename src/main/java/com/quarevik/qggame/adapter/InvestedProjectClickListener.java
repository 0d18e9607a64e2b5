/*
 * Click handler bound to one invested project: it opens the invested detail screen from the
 * adapter's context and passes the project's id under the "id" extra. The item is the one captured
 * at bind time.
 */
package com.quarevik.qggame.adapter;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.wx.WXInvestedDetailActivity;
import com.quarevik.qggame.bizmodel.model.InvestedProjectInfo;

class InvestedProjectClickListener implements View.OnClickListener {
	final InvestedProjectAdapter adapter;
	final InvestedProjectInfo info;
	InvestedProjectClickListener(InvestedProjectAdapter adapter,
			InvestedProjectInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WXInvestedDetailActivity.class);
		intent.putExtra("id", info.id);
		adapter.context.startActivity(intent);
	}
	
}
