// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the WebView that
// JavaScript objects are added to, and the check that an object offers any method to scripts.
package com.just.agentweb;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class JsInterfaceHolderImpl implements JsInterfaceHolder {
    public final DefaultWebCreator mWebCreator;
    public final WebView mWebView;
    public final AgentWeb.SecurityType mSecurityType;

    public JsInterfaceHolderImpl(DefaultWebCreator webCreator, AgentWeb.SecurityType securityType) {
        this.mWebCreator = webCreator;
        this.mWebView = webCreator.getWebView();
        this.mSecurityType = securityType;
    }

    /** True when the object has a method marked @JavascriptInterface. */
    public boolean checkObject(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }
}
