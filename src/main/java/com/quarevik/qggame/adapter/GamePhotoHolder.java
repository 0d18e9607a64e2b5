/*
 * Caches a screenshot row's ImageView so GamePhotoAdapter can bind without looking it up again.
 */
package com.quarevik.qggame.adapter;

import android.widget.ImageView;

class GamePhotoHolder extends RowViewHolder {
	
	final GamePhotoAdapter adapter;
	
	ImageView photoView;

	GamePhotoHolder(GamePhotoAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
