/*
 * Shows a fixed payment page in a WebView. onCreate finds the views, binds the back button and
 * configures the WebView, and configureWebView starts loading the page as its last step.
 * showWebView swaps the loading view for the WebView.
 */
package com.quarevik.qggame.activity.wx;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;

public class WXRechargeActivity extends SwipeActivity {

    WebView webView;

    private View loadingView;

    private View backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_recharge);

        setupTitleBar();
        initViews();
        bindListeners();
        configureWebView();
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview_content);
        loadingView = findViewById(R.id.loading_layout);
        backButton = findViewById(R.id.back);
    }

    /**
     * Acts only while the loading view is VISIBLE (0); once it is GONE, later calls do nothing.
     */
    final void showWebView() {
        if (0 == loadingView.getVisibility()) {
            loadingView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners(){
        backButton.setOnClickListener(new WXRechargeBackListener(this));
    }

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        WXRechargeChromeClient chromeClient = new WXRechargeChromeClient(this);

        webView.setWebViewClient(new WXRechargeWebViewClient(this));
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setSupportZoom(true);
        // Exposes this activity object to the page's JavaScript under the name given here.
        webView.addJavascriptInterface(this, "qy_assistant");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        //H5缓存
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // Loading starts only after the clients, the script bridge and the cache settings are in
        // place.
        webView.loadUrl("http://www.game-portal.example/mobile/html/myself/go_pay.html");
    }
}
