/*
 * Wraps one SimpleResult so ImageLoader.onEvent can hand it to the inherited execute, after which
 * run calls handleResult.
 */
package com.quarevik.qggame.imagecache;

import app.world.http.SimpleResult;

class EventRunnable implements Runnable {
    final ImageLoader imageLoader;
    final SimpleResult result;

    EventRunnable(ImageLoader imageLoader, SimpleResult result) {
        this.imageLoader = imageLoader;
        this.result = result;
    }
    @Override
    public void run() {
        imageLoader.handleResult(result);
    }
}
