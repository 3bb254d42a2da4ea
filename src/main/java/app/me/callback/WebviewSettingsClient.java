package app.me.callback;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.web.WebSettingsConfig;

import com.solnora.live.ui.me.WebviewActivity;

public class WebviewSettingsClient extends com.just.agentweb.a_2 {
    public WebviewSettingsClient(WebviewActivity webviewActivity) {

    }

    @Override
    public WebSettingsConfig b(WebView webView) {
        f(webView);
        a.setCacheMode(WebSettings.LOAD_NO_CACHE);
        return this;
    }

    @Override
    public void e(com.just.agentweb.c_2 agentWeb) {

    }
}
