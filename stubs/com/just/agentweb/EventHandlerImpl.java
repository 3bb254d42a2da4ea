// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the WebView and
// interceptor that key events (back) are handled with.
package com.just.agentweb;

import android.webkit.WebView;

public class EventHandlerImpl {
    public final WebView mWebView;
    public final EventInterceptor mEventInterceptor;

    public EventHandlerImpl(WebView webView, EventInterceptor eventInterceptor) {
        this.mWebView = webView;
        this.mEventInterceptor = eventInterceptor;
    }
}
