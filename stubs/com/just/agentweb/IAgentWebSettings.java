// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: applies settings to a
// WebView and keeps its WebSettings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
