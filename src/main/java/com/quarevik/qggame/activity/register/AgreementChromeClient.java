/*
 * WebChromeClient for the agreement page's WebView that keeps a reference to the owning screen and
 * passes received page titles straight to the default handling with no other effect.
 */
package com.quarevik.qggame.activity.register;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AgreementChromeClient extends WebChromeClient {

    final UserAgreementActivity activity;

    AgreementChromeClient(UserAgreementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
