// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: loads URLs into the
// WebView, with headers when given.
package com.just.agentweb;

import android.webkit.WebView;

import java.util.Map;

public class UrlLoaderImpl {
    private final WebView mWebView;
    private final HttpHeaders mHttpHeaders;

    public UrlLoaderImpl(WebView webView, HttpHeaders httpHeaders) {
        this.mWebView = webView;
        this.mHttpHeaders = httpHeaders;
    }

    public HttpHeaders getHttpHeaders() {
        return mHttpHeaders;
    }

    public void loadUrl(String url, Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(url, headers);
        }
    }
}
