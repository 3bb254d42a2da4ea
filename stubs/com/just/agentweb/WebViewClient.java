// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the WebView client given
// to the builder; pages open inside the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
