/*
 * Opens a WebView login page whose address comes from the server. When user info exists and
 * Utils.checkSdCardAvailable passes, onCreate asks WxBizModel for the URL. onEventMainThread
 * receives it as a NoticeResponse, rewrites its query and loads it. Status "1000" sends the user
 * to LoginActivity, and onActivityResult then requests the URL again with refreshed user info.
 */
package com.quarevik.qggame.activity.wx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.LoginActivity;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.NoticeResponse;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.UrlUtils;
import com.quarevik.qggame.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class WXLoginActivity extends SwipeActivity {

    private WebView webView;

    private View loadingView;

    /**
     * Taken when the activity object is built; onActivityResult reads it again after a fresh
     * login.
     */
    private UserInfo userInfo = QGGame.getInstance().getUserInfo();

    private WxBizModel accountService;

    private View backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);

        setupTitleBar();
        initViews();
        bindListeners();
        configureWebView();

        accountService = FrameworkService.getInstance().getModel(WxBizModel.class);

        // Without user info, or when the check fails, no request is sent and the loading view
        // stays.
        if(userInfo != null && Utils.checkSdCardAvailable()){
            accountService.requestLoginUrl(userInfo.userName, userInfo.token);
        }

        setSwipeListener(new WXLoginCallback(this));
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview_content);
        loadingView = findViewById(R.id.loading_layout);
        backButton = findViewById(R.id.back);
    }

    /**
     * Swaps the loading view for the WebView only while the loading view is still VISIBLE (0);
     * afterwards calls change nothing unless it is made visible again.
     */
    final void showWebView() {
        if (0 == loadingView.getVisibility()) {
            loadingView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners(){
        backButton.setOnClickListener(new WXLoginBackListener(this));
    }

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        WXLoginChromeClient chromeClient = new WXLoginChromeClient(this);
        webView.setWebViewClient(new WXLoginWebViewClient(this));
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setSupportZoom(true);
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
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        EventBusHelper.unregister(this);
    }

    public void onEventMainThread(NoticeResponse response){
        if ("0000".equals(response.getStatusCode())){
            String loginUrl = response.getNotice();

            if (StringUtils2.isNotEmpty(loginUrl)){

                // The URL is split into a base and a query map, then rebuilt. "state" is dropped,
                // "redirect_url" is replaced by a fixed page, and every other pair keeps its
                // value. Example: base?a=1&state=x&redirect_url=y becomes base with a=1 and the
                // fixed redirect_url. Pairs are put in the order a HashMap iterates them, and an
                // empty notice loads nothing.
                String base = UrlUtils.getBaseUrl(response.getNotice());
                Map<String, String> queryParams = UrlUtils.parseQueryParams(response.getNotice());
                Map<String, String> finalParams = new HashMap<>();
                for(String key : queryParams.keySet()){
                    if(!key.equals("state")){
                        if(key.equals("redirect_url")){
                            String redirectUrl = "http://www.gamesite.example/mobile/html/skip/index.html";
                            finalParams.put(key, redirectUrl);
                        }else{
                            finalParams.put(key, queryParams.get(key));
                        }
                    }
                }
                String finalUrl = UrlUtils.buildUrl(base, finalParams);
                webView.loadUrl(finalUrl);
            }
        }else if("1000".equals(response.getStatusCode())){
            // Status "1000" shows the time-out string and opens LoginActivity with request code
            // 10000, which onActivityResult matches.
            Utils.showToast(getResources().getString(R.string.user_out_time), Toast.LENGTH_SHORT);
            //登录
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 10000);
        } else {
            String message = ResultMessage.lookupMessage(response.getStatusCode());
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), message), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getStatusCode()), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to request code 10000 whatever the result code, re-reading user info from QGGame
        // before asking for the URL again.
        if(requestCode == 10000){
            if(Utils.checkSdCardAvailable()){
                userInfo = QGGame.getInstance().getUserInfo();
                accountService.requestLoginUrl(userInfo.userName, userInfo.token);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Resets the app-wide request code to -1 after the default back handling.
        QGGame.getInstance().setRequestCode(-1);
    }
}
