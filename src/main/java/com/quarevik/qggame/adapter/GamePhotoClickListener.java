/*
 * Opens GameBigPhotoActivity with the adapter's full URL list under "gamephoto" and the tapped
 * index under "photoindex".
 */
package com.quarevik.qggame.adapter;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.game.GameBigPhotoActivity;

class GamePhotoClickListener implements View.OnClickListener {

	
	final GamePhotoAdapter adapter;
	
	/**
	 * Position of the tapped image in photoUrls, fixed when the row is bound.
	 */
	final int index;
	
	GamePhotoClickListener(GamePhotoAdapter adapter,int index){
		this.adapter = adapter;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,GameBigPhotoActivity.class);
		intent.putStringArrayListExtra("gamephoto", adapter.photoUrls);
		intent.putExtra("photoindex", index);
		adapter.activity.startActivity(intent);		
	}

}
