/*
 * Value object for one image request. equals and hashCode cover all six fields, callback included,
 * so two requests that differ only in callback are not equal.
 */
package com.quarevik.qggame.imagecache;

import com.quarevik.qggame.utils.Utils.BITMAP_TYPE;

/**
 * 图片请求信息，包括图片url、路径、大小、显示形状以及回调。
 */
public class BitmapRequest {
	String url;
	/**
	 * Local file path. ImageLoader uses it as the key for views, the memory cache and the disk
	 * cache, and decodes the bitmap from this file.
	 */
	String path;
	int width;
	int height;
	/**
	 * Chooses the transform that ImageLoader.applyBitmap applies; equals compares it by identity.
	 */
	BITMAP_TYPE shape;

	BitmapCallback  callback;

	@Override
	public String toString() {
		return "BitmapCacheKeyInfo [url=" + url + ", path=" + path + ", width="
			               + width + ", height=" + height + ", shape=" + shape
					+ ", callback=" + callback + "]";
	}

	@Override
	public int hashCode() {
		// Uses a 31-multiplier hash; with every field null or zero the result is 31^6 = 887503681.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((callback == null) ? 0 : callback.hashCode());
		result = prime * result + height;
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		result = prime * result + ((shape == null) ? 0 : shape.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		result = prime * result + width;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BitmapRequest other = (BitmapRequest) obj;
		if (callback == null) {
			if (other.callback != null)
				return false;
		} else if (!callback.equals(other.callback))
			return false;
		if (height != other.height)
			return false;
		if (path == null) {
			if (other.path != null)
				return false;
		} else if (!path.equals(other.path))
			return false;
		if (shape != other.shape)
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		if (width != other.width)
			return false;
		return true;
	}
}
