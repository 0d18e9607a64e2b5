/*
 * WebChromeClient for the H5 game's WebView; its title callback only defers to the base behaviour
 * and adds nothing.
 */
package com.quarevik.qggame.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class H5ChromeClient extends WebChromeClient {
    final H5GameActivity activity;

    H5ChromeClient(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
