/*
 * Holds the arguments of one applyBitmap call, so that ImageLoader.postBitmap can post it to the
 * main-thread handler when it is called from another thread; run makes that call.
 */
package com.quarevik.qggame.imagecache;

import android.graphics.Bitmap;
import android.widget.ImageView;

class DisplayRunnable implements Runnable {
    final ImageLoader imageLoader;
    final ImageView imageView;
    final Bitmap bitmap;
    final BitmapRequest  request;
    final BitmapCallback callback;
    final boolean fromCache;

    DisplayRunnable(ImageLoader imageLoader, ImageView imageView, Bitmap bitmap,
                     BitmapRequest  request, BitmapCallback callback, boolean fromCache) {
        this.imageLoader = imageLoader;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.request = request;
        this.callback =callback;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        imageLoader.applyBitmap(imageView, bitmap, request, callback,fromCache);
    }
}
