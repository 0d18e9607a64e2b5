/*
 * LRU bitmap cache keyed by string. Each entry is sized with getByteCount, so maxSize is a budget
 * in bytes.
 */
package com.quarevik.qggame.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 
 * 内存图片缓存类
 * 
 */
class BitmapMemoryCache extends LruCache<String, Bitmap> {
	final ImageLoader imageCache; // 服务对象

	BitmapMemoryCache(ImageLoader imageCache, int maxSize) {
		super(maxSize);
		this.imageCache = imageCache;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return sizeOfBitmap(key, value);
	}

	protected int sizeOfBitmap(String key, Bitmap value) {
		// For example, a 100x100 ARGB_8888 bitmap counts as 40000.
		return value.getByteCount();
	}

}
