/*
 * Shows the user agreement as a web page inside a swipe-to-close screen. onCreate wires the views
 * and the back button, configures the WebView and its clients, and then starts the page load. A
 * loading placeholder stays visible until hideLoading swaps it for the WebView. Closing goes
 * through the QGGame activity tracker from the back button, a completed swipe or the back key.
 */
package com.quarevik.qggame.activity.register;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;

public class UserAgreementActivity extends SwipeActivity {

    /*Activity UI*/
    private WebView webView;
    private View loadingView;
    private View backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_agreement);
        setupTitleBar();
        initViews();
        bindListeners();
        initWebView();

        setSwipeListener(new UserAgreementCallback(this));
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.id_agreement_webview);
        loadingView = findViewById(R.id.loading_layout);
        backButton = findViewById(R.id.backButton);
    }

    /**
     * Swaps the loading placeholder for the WebView; the visibility check makes repeated calls do
     * nothing once the page is shown.
     */
    final void hideLoading() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new UserAgreementBackClickListener(this));
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        final AgreementChromeClient chromeClient = new AgreementChromeClient(this);
        // Both clients receive this screen so their callbacks can act on it.
        webView.setWebViewClient(new UserAgreementCallbackClient(this));
        webView.setWebChromeClient(chromeClient);

        webView.getSettings().setSupportZoom(true);
        // Wide viewport, single-column layout and overview mode together fit the page width to the
        // screen while allowing zoom.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setDomStorageEnabled(true);
        // Limits the application cache to 1024 × 1024 × 8 = 8,388,608 bytes, that is 8 MB.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The cache lives under the app's private cache directory.
        String appCachePath = getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        // The load starts only after the clients and settings are set, so they apply to this first
        // load.
        webView.loadUrl("https://www.game-portal.example/agreement.html");
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the screen, and the tracker call removes it from
        // QGGame's records as well.
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
