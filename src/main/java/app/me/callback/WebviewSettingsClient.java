/*
 * AgentWeb settings for the web view screen. It applies the library's default settings and then
 * turns off the WebView cache.
 */
package app.me.callback;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

import com.solnora.live.ui.me.WebviewActivity;

public class WebviewSettingsClient extends AbsAgentWebSettings {
    public WebviewSettingsClient(WebviewActivity webviewActivity) {

    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // The defaults are applied first so the cache mode set next is not overwritten.
        super.toSetting(webView);
        // LOAD_NO_CACHE makes the WebView skip its cache and load every page from the network.
        getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        return this;
    }

    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {

    }
}
