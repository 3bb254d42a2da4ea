// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the WebView that
// follows the activity's pause, resume and destroy.
package com.just.agentweb;

import android.webkit.WebView;

public class DefaultWebLifeCycleImpl {
    public final WebView mWebView;

    public DefaultWebLifeCycleImpl(WebView webView) {
        this.mWebView = webView;
    }
}
