/*
 * Shows a web page in an embedded AgentWeb WebView under a title bar, after adding a language
 * parameter to the requested URL and, unless turned off, access credentials. start and
 * startWithOptions pass the URL and flags through the Intent. initView reads them, builds and
 * loads the web view, stores it in agentWeb, and exposes a JavascriptBridge to the page under the
 * name "android". Page scripts call the bridge to close the screen, hide the title bar, open
 * another screen, recolor the status bar, open the browser or show a share poster. onKeyDown,
 * onPause, onResume and onDestroy all act on that same agentWeb instance.
 */
package com.solnora.live.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.WebviewSettingsClient;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.SharePosterDialog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsInterfaceHolderImpl;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.PreAgentWeb;


import com.just.agentweb.EventHandlerImpl;

import com.just.agentweb.HttpHeaders;

import app.model.KeyValuePair;
import app.model.ShareInfo;

import app.net.BasePresenter;

import com.just.agentweb.IndicatorController;

import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.StatusBarUtil;
import app.util.StringUtil;

import com.just.agentweb.EventInterceptor;
import com.just.agentweb.VideoImpl;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.JsInterfaceObjectException;
import com.just.agentweb.JsInterfaceHolder;
import com.just.agentweb.BaseIndicatorSpec;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.UrlLoaderImpl;
import com.just.agentweb.IVideo;
import com.just.agentweb.DefaultWebCreator;
import com.just.agentweb.DefaultWebLifeCycleImpl;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WebviewActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * Container the AgentWeb WebView is added to, filling it in both directions.
     */
    @BindView(R.id.ll_layout)
    public LinearLayout mLayout;
    /**
     * Title bar, shown or hidden by the isNeedTitle extra and later by the page through hideTitle.
     */
    @BindView(R.id.rl_layout)
    public RelativeLayout mRlTitle;

    /**
     * Set only at the end of a completed initView. It stays null when the screen closes for lack
     * of a URL, which onPause, onResume and onDestroy check for.
     */
    public AgentWeb agentWeb;
    /**
     * Holds the fully extended URL that was loaded. toActivity compares its host with the host of
     * the page currently shown.
     */
    public String url;

    /**
     * Passes no flags, so initView treats isNeedTitle and isNeedParams as true. An empty or null
     * URL is left out of the Intent, and the screen then closes itself in initView.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start, but the flags decide whether the title bar shows and whether the access id
     * and token are appended.
     */
    public static void startWithOptions(Context context, String url, boolean isNeedTitle, boolean isNeedParams) {
        Intent intent = new Intent(context, WebviewActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        intent.putExtra("isNeedTitle", isNeedTitle);
        intent.putExtra("isNeedParams", isNeedParams);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Cleared first so no layout text shows before the "title" extra or the page's own title
        // arrives.
        mTvTitle.setText("");
        url = getIntent().getStringExtra("url");
        boolean isNeedTitle = getIntent().getBooleanExtra("isNeedTitle", true);
        boolean isNeedParams = getIntent().getBooleanExtra("isNeedParams", true);
        // Without a URL there is nothing to load, so the screen closes before any web view is
        // built.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        if (url.contains("?")) {
            if (!url.contains("language=")) {
                url = url + "&language=" + AppGlobals.language;
            }
        } else {
            url = url + "?language=" + AppGlobals.language;
        }

        if (isNeedParams && !url.contains("&x-access-id=")) {
            url = url + "&x-access-id=" + AppGlobals.accessId;
        }

        if (isNeedParams && !url.contains("x-access-token=")) {
            url = new StringBuilder().append(url).append("&x-access-token=").append(AppGlobals.accessToken).append("&time=22").toString();
        }

        mRlTitle.setVisibility(isNeedTitle ? View.VISIBLE : View.GONE);

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        if (activity instanceof Activity) {
            Objects.requireNonNull(activity, "activity can not be null .");
            // Configures the AgentWeb by setting builder fields directly: the web view fills
            // mLayout, the progress indicator is disabled, and the settings, chrome client and
            // view client come from this activity.
            AgentWeb.AgentBuilder builder = new AgentWeb.AgentBuilder(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            builder.mViewGroup = mLayout;
            builder.mLayoutParams = params;
            builder.mEnableIndicator = false;
            builder.mIndicatorColor = -1;
            builder.mHeight = -1;
            // Supplies the WebSettings that are adjusted further below.
            builder.mAgentWebSettings = new WebviewSettingsClient(this);
            builder.mWebChromeClient = webChromeClient;
            builder.mWebViewClient = webViewClient;
            if (builder.mTag == 1) {
                Objects.requireNonNull(builder.mViewGroup, "ViewGroup is null,Please check your parameters .");
            }
            // ready() is called again only if the first call left the wrapper not ready, so get()
            // receives a prepared AgentWeb.
            PreAgentWeb preAgentWeb = new PreAgentWeb(new AgentWeb(builder));
            preAgentWeb.ready();
            String loadUrl = url;
            if (!preAgentWeb.isReady) {
                preAgentWeb.ready();
            }
            AgentWeb agent = preAgentWeb.get();

            // Load the page with the headers stored for its key, creating an empty set on first use
            UrlLoaderImpl urlLoader = (UrlLoaderImpl) agent.getUrlLoader();
            HttpHeaders headerStore = urlLoader.getHttpHeaders();
            String key = headerStore.subBaseUrl(loadUrl);
            Map headers;
            if (((Map) headerStore.mHeaders).get(key) == null) {
                headers = new ArrayMap<>();
                ((Map) headerStore.mHeaders).put(key, headers);
            } else {
                headers = (Map) ((Map) headerStore.mHeaders).get(key);
            }
            // The map passed here is the one stored in headerStore under this key, fetched or just
            // created above.
            urlLoader.loadUrl(loadUrl, headers);
            if (!TextUtils.isEmpty(loadUrl)) {
                IndicatorController progressManager = agent.getIndicatorController();
                if (progressManager != null) {
                    BaseIndicatorSpec indicator = (BaseIndicatorSpec) progressManager.offerIndicator();
                    if (indicator != null) {
                        indicator.show();
                    }
                }
            }
            // Assigned only after loading has started. Bridge methods and lifecycle overrides
            // reach the web view through this field.
            agentWeb = agent;

            WebSettings webSettings = ((AbsAgentWebSettings) agent.getAgentWebSettings()).getWebSettings();
            // Wide viewport plus overview mode let the page use its viewport width and open zoomed
            // out to fit the screen. Text is not rendered below size 5, and zoom support is turned
            // on.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setMinimumFontSize(5);
            ((DefaultWebCreator) agentWeb.getWebCreator()).getWebView().getSettings().setSupportZoom(true);

            JsInterfaceHolder jsInterfaceHolder = agentWeb.getJsInterfaceHolder();
            JavascriptBridge bridge = new JavascriptBridge();
            JsInterfaceHolderImpl holder = (JsInterfaceHolderImpl) jsInterfaceHolder;
            if (holder.mSecurityType == AgentWeb.SecurityType.STRICT_CHECK) {
                int mode = ((DefaultWebCreator) holder.mWebCreator).getWebViewType();
            }
            // checkObject guards against registering an object that exposes no
            // @JavascriptInterface method; in that case the exception ends initView.
            if (!holder.checkObject(bridge)) {
                throw new JsInterfaceObjectException("this object has not offer method javascript to call , please check addJavascriptInterface annotation was be added");
            }
            // Page scripts reach the bridge methods as android.methodName().
            holder.mWebView.addJavascriptInterface(bridge, "android");
        } else {
            try {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            } catch (Exception e) {
            }
        }
    }

    public class JavascriptBridge {
        public JavascriptBridge() {
        }

        /**
         * Closes the whole screen.
         */
        @JavascriptInterface
        public void finish() {
            activity.finish();
        }

        /**
         * The unqualified finish() resolves to the bridge's own finish() above, so this method and
         * callAndroid both close the activity.
         */
        @JavascriptInterface
        public void callAndroidFailed() {
            finish();
        }

        @JavascriptInterface
        public void callAndroid() {
            finish();
        }

        /**
         * Passing true hides the title bar and false shows it again. The change is posted through
         * AppGlobals.mainHandler rather than run on the bridge thread.
         */
        @JavascriptInterface
        public void hideTitle(final boolean hided) {
            if (null != mRlTitle) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        mRlTitle.setVisibility(hided ? View.GONE : View.VISIBLE);
                    }
                };
                AppGlobals.mainHandler.post(runnable);
            }
        }

        /**
         * Opens a screen named by className and fills its Intent from extras, a JSON array of
         * key/value objects such as [{"key":"id","value":"7"}]. Nothing happens when extras is
         * empty.
         */
        @JavascriptInterface
        public void toActivity(final String className, final String extras) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only a page on the host this screen was opened for may open a screen.
                        String pageUrl = ((DefaultWebCreator) agentWeb.getWebCreator()).getWebView().getUrl();
                        // A differing host returns here. Exceptions, for example from an unknown
                        // class name or unparsable extras, are caught below and likewise open
                        // nothing.
                        if (!TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(url).getHost())) {
                            return;
                        }
                        final Class<?> aClass = StringUtil.getActivityClass(className);
                        Intent intent = new Intent(activity, aClass);

                        if (!TextUtils.isEmpty(extras)) {
                            List<KeyValuePair> list = JSON.parseArray(extras, KeyValuePair.class);
                            if (list != null && list.size() > 0) {
                                for (KeyValuePair keyValuePair : list) {
                                    intent.putExtra(keyValuePair.key, keyValuePair.value);
                                }
                            }
                        }

                        activity.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });

        }

        /**
         * Accepts any string Color.parseColor understands, such as "#FF3366" or "red". Anything
         * else throws IllegalArgumentException, which is caught and only printed.
         */
        @JavascriptInterface
        public void setStatusColor(final String color) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        StatusBarUtil.applyStatusBarColor(activity, Color.parseColor(color), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Runs directly on the bridge thread. The url here is the page's argument and shadows the
         * activity's url field.
         */
        @JavascriptInterface
        public void openBrowser(String url) {
            AppUtils.openUrlInBrowser(activity, url);
        }

        /**
         * Requests poster data from "app/oversea/getPosterInfo" with an empty body, registering
         * the subscription through addDisposable.
         */
        @JavascriptInterface
        public void showShareDialog(final boolean isBoy) {
            addDisposable(api.service.getShareInfo(api.buildRequestBody("app/oversea/getPosterInfo", ""))
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<ShareInfo>(activity) {
                        @Override
                        public void onNext(ShareInfo info) {
                            // Passes the fetched ShareInfo to the dialog as a JSON string under
                            // "sharePostBean", together with the isBoy flag from the page.
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            SharePosterDialog dialog = new SharePosterDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isBoy", isBoy);
                            bundle.putString("sharePostBean", JSON.toJSONString(info));
                            dialog.setArguments(bundle);
                            dialog.show(fragmentManager, "TAG");
                        }
                    }));
        }
    }

    /**
     * Replaces the title bar text with each title the page reports, including any text set from
     * the "title" extra in initView.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String url = view.getUrl();
            mTvTitle.setText(title);
        }
    };

    /**
     * AgentWeb's WebViewClient with nothing overridden.
     */
    public WebViewClient webViewClient = new WebViewClient();

    /**
     * The back arrow in the title bar closes the screen regardless of page history, unlike the
     * hardware back key.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c8;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key handler is built on the first key press and cached on agent. It uses the agent's
        // event interceptor or, when there is none, the video component if that is a VideoImpl,
        // which is then also stored as the interceptor.
        AgentWeb agent = this.agentWeb;
        if (agent.mIEventHandler == null) {
            WebView webView = ((DefaultWebCreator) agent.getWebCreator()).getWebView();
            EventInterceptor backHandler = agent.mEventInterceptor;
            if (backHandler == null) {
                IVideo provider = agent.mIVideo;
                if (provider instanceof VideoImpl) {
                    backHandler = (EventInterceptor) provider;
                    agent.mEventInterceptor = backHandler;
                } else {
                    backHandler = null;
                }
            }
            agent.mIEventHandler = new EventHandlerImpl(webView, backHandler);
        }
        EventHandlerImpl keyEventHandler = agent.mIEventHandler;
        Objects.requireNonNull(keyEventHandler);
        // Example: on back with an interceptor whose event() returns true, the key is consumed.
        // With no interceptor and one earlier page in history, the WebView goes back one page.
        // With no history, super.onKeyDown handles it. Other keys always go to super.
        boolean handled = false;
        // 4 is the back key: let the interceptor handle it first, then navigate back in the page history
        if (keyCode == 4) {
            EventInterceptor interceptor = (EventInterceptor) keyEventHandler.mEventInterceptor;
            if (interceptor == null || !interceptor.event()) {
                WebView webView = (WebView) keyEventHandler.mWebView;
                if (webView != null && webView.canGoBack()) {
                    ((WebView) keyEventHandler.mWebView).goBack();
                    handled = true;
                }
            } else {
                handled = true;
            }
        }
        if (handled) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the WebView and, through pauseTimers, the JavaScript timers of every WebView in the
     * process, before the activity itself pauses.
     */
    @Override
    public void onPause() {
        AgentWeb agent = this.agentWeb;
        if (null != agent) {
            DefaultWebLifeCycleImpl lifecycle = (DefaultWebLifeCycleImpl) agent.getWebLifeCycle();
            WebView webView = lifecycle.mWebView;
            if (webView != null) {
                webView.onPause();
                lifecycle.mWebView.pauseTimers();
            }
        }
        super.onPause();
    }

    /**
     * Mirrors onPause, resuming the WebView and the process-wide timers.
     */
    @Override
    public void onResume() {
        AgentWeb agent = this.agentWeb;
        if (null != agent) {
            DefaultWebLifeCycleImpl lifecycle = (DefaultWebLifeCycleImpl) agent.getWebLifeCycle();
            WebView webView = lifecycle.mWebView;
            if (webView != null) {
                webView.onResume();
                lifecycle.mWebView.resumeTimers();
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AgentWeb agent = this.agentWeb;
        if (null != agent) {
            DefaultWebLifeCycleImpl lifecycle = (DefaultWebLifeCycleImpl) agent.getWebLifeCycle();
            WebView webView = lifecycle.mWebView;
            if (webView != null) {
                // Timers are resumed first because pauseTimers from onPause applies to the whole
                // process and would otherwise stay paused for other WebViews.
                webView.resumeTimers();
            }
            WebView target = lifecycle.mWebView;
            // Tear the WebView down only on the main thread
            if (target != null && Looper.myLooper() == Looper.getMainLooper()) {
                // The blank page and stopLoading end the page's scripts and loading. Pending
                // handler messages are dropped so none run against the destroyed view.
                target.loadUrl("about:blank");
                target.stopLoading();
                if (target.getHandler() != null) {
                    target.getHandler().removeCallbacksAndMessages(null);
                }
                target.removeAllViews();
                // The view is detached from its parent and its clients cleared before destroy(),
                // which has to be the last call made on it.
                ViewGroup parent = (ViewGroup) target.getParent();
                if (parent != null) {
                    parent.removeView(target);
                }
                target.setWebChromeClient(null);
                target.setWebViewClient(null);
                target.setTag(null);
                target.clearHistory();
                target.destroy();
            }
        }
    }
}
