// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: holds the WebView that
// AgentWeb created.
package com.just.agentweb;

import android.webkit.WebView;

public class DefaultWebCreator {
    /** The only kind this stand-in makes: a plain android.webkit.WebView. */
    public static final int WEB_VIEW_DEFAULT_TYPE = 1;

    private final WebView mWebView;

    public DefaultWebCreator(WebView webView) {
        this.mWebView = webView;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public int getWebViewType() {
        return WEB_VIEW_DEFAULT_TYPE;
    }
}
