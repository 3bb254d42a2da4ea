// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the usual settings for
// a page with scripts and storage; subclasses add their own.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings mWebSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Fewer settings than the library, which also sets cache and file-access options.
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }

    /** Called once the AgentWeb these settings belong to is built. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
