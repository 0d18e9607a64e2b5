/*
 * Click handler for one red bag: opens the collection screen from the adapter's activity, with the
 * bag's id under "order_id" and "isall" set to 0.
 */
package com.quarevik.qggame.adapter;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.hb.GetHBActivity;
import com.quarevik.qggame.bizmodel.model.HBInfo;

class RedBagClickListener implements View.OnClickListener {
	final RedBagAdapter adapter;
	final HBInfo info;
	
	RedBagClickListener(RedBagAdapter adapter, HBInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GetHBActivity.class);
		intent.putExtra("order_id", info.id);
		intent.putExtra("isall", 0);
		adapter.activity.startActivity(intent);
	}
	
}
