/*
 * Keeps navigation inside the game's WebView: every requested URL is loaded into the same view,
 * and returning true marks the load as handled by the app.
 */
package com.quarevik.qggame.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {
    final H5GameActivity activity;

    H5WebViewClient(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
