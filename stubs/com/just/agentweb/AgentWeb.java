// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: builds a real
// android.webkit.WebView into the given parent with the builder's clients and settings.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Objects;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** Collects what {@link AgentWeb} is built from. */
    public static class AgentBuilder {
        public final Activity mActivity;
        public ViewGroup mViewGroup;
        public ViewGroup.LayoutParams mLayoutParams;
        /**
         * The indicator options are stored but never read here, so no progress bar is drawn;
         * AgentWeb draws one from them.
         */
        public boolean mEnableIndicator = true;
        public int mIndicatorColor = -1;
        public int mHeight = -1;
        public IAgentWebSettings mAgentWebSettings;
        public WebChromeClient mWebChromeClient;
        public WebViewClient mWebViewClient;
        /** 0 when built for an activity, 1 for a fragment (which must give a parent). */
        public int mTag;

        public AgentBuilder(Activity activity) {
            this.mActivity = activity;
        }
    }

    private final AgentBuilder builder;
    private DefaultWebCreator mWebCreator;
    private UrlLoaderImpl mIUrlLoader;
    private JsInterfaceHolder mJsInterfaceHolder;
    private DefaultWebLifeCycleImpl mWebLifeCycle;
    public IVideo mIVideo;
    public EventInterceptor mEventInterceptor;
    public EventHandlerImpl mIEventHandler;

    public AgentWeb(AgentBuilder builder) {
        this.builder = builder;
    }

    /** Creates the WebView, applies the settings and clients and adds it to the parent. */
    void ready() {
        Objects.requireNonNull(builder.mViewGroup, "ViewGroup is null,Please check your parameters .");
        WebView webView = new WebView(builder.mActivity);
        mWebCreator = new DefaultWebCreator(webView);
        if (builder.mAgentWebSettings != null) {
            builder.mAgentWebSettings.toSetting(webView);
            if (builder.mAgentWebSettings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) builder.mAgentWebSettings).bindAgentWebSupport(this);
            }
        }
        webView.setWebChromeClient(builder.mWebChromeClient);
        webView.setWebViewClient(builder.mWebViewClient != null ? builder.mWebViewClient : new WebViewClient());
        ViewGroup.LayoutParams params = builder.mLayoutParams != null ? builder.mLayoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.mViewGroup.addView(webView, params);
        mIUrlLoader = new UrlLoaderImpl(webView, new HttpHeaders());
        mJsInterfaceHolder = new JsInterfaceHolderImpl(mWebCreator, SecurityType.DEFAULT_CHECK);
        mWebLifeCycle = new DefaultWebLifeCycleImpl(webView);
        mIVideo = new VideoImpl();
    }

    public UrlLoaderImpl getUrlLoader() {
        return mIUrlLoader;
    }

    /** This stand-in draws no progress indicator, so there is none to control. */
    public IndicatorController getIndicatorController() {
        return null;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return builder.mAgentWebSettings;
    }

    public DefaultWebCreator getWebCreator() {
        return mWebCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public DefaultWebLifeCycleImpl getWebLifeCycle() {
        return mWebLifeCycle;
    }
}
