/*
 * Keeps one shared instance holding the application context and the request settings: base URL,
 * request tag and user agent. init sets all four at once, and setBaseUrl can later change the base
 * URL alone. Every value reads null until init has run.
 */
package qy.world.framework.utils;

import android.content.Context;

/**
 * Process-wide application context and the settings every request reads. The Application fills it
 * first thing when it starts.
 */
public final class AppContext {
    private static final AppContext instance = new AppContext();

    private Context context;
    private String baseUrl;
    private String requestTag;
    private String userAgent;

    public static AppContext getInstance() {
        return instance;
    }

    public void init(Context context, String baseUrl, String requestTag, String userAgent) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.requestTag = requestTag;
        this.userAgent = userAgent;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns the same user agent string as getUserAgent.
     */
    public String getUserAgentType() {
        return userAgent;
    }
}
