/*
 * Callback that receives a loaded bitmap together with the file path it came from.
 */
package com.quarevik.qggame.imagecache;

import android.graphics.Bitmap;

public interface BitmapCallback{
	
	void onBitmapLoaded(Bitmap bitmap,String path);

}
