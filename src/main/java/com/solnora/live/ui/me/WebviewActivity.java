package com.solnora.live.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.SharePosterDialog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsInterfaceHolderImpl;
import com.just.agentweb.a_2;

import common.JsonUtils;

import event.KeyEventHandler;

import header.HeaderStore;

import app.model.KeyValuePair;
import app.model.ShareInfo;

import app.net.BasePresenter;

import progress.ProgressManager;

import app.util.AppGlobals;
import util.AppUtils;
import app.util.StatusBarUtil;
import app.util.StringUtil;

import web.BackHandler;
import web.BackHandlingProvider;
import web.DefaultWebViewClient;
import web.JsInterfaceException;
import web.JsInterfaceHolder;
import web.ProgressIndicator;
import web.TitleChromeClient;
import web.UrlLoader;
import web.WebBackProvider;
import web.WebContainer;
import web.WebLifecycle;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WebviewActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ll_layout)
    public LinearLayout mLayout;
    @BindView(R.id.rl_layout)
    public RelativeLayout mRlTitle;

    public AgentWeb agentWeb;
    public String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        context.startActivity(intent);
    }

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
        mTvTitle.setText("");
        url = getIntent().getStringExtra("url");
        boolean isNeedTitle = getIntent().getBooleanExtra("isNeedTitle", true);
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

        if (!url.contains("&x-access-id=")) {
            url = url + "&x-access-id=" + AppGlobals.accessId;
        }

        if (!url.contains("x-access-token=")) {
            url = JsonUtils.appendToken(new StringBuilder().append(url).append("&x-access-token="), AppGlobals.accessToken, "&time=22");
        }

        mRlTitle.setVisibility(isNeedTitle ? View.VISIBLE : View.GONE);

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        if (activity instanceof Activity) {
            Objects.requireNonNull(activity, "activity can not be null .");
            AgentWeb.b_2 builder = new AgentWeb.b_2(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            builder.b = mLayout;
            builder.d = params;
            builder.c = false;
            builder.g = -1;
            builder.i = -1;
            builder.h = new WebviewSettingsClient(this);
            builder.f = webChromeClient;
            builder.e = webViewClient;
            if (builder.m == 1) {
                Objects.requireNonNull(builder.b, "ViewGroup is null,Please check your parameters .");
            }
            AgentWeb.c_3 preAgentWeb = new AgentWeb.c_3(new AgentWeb(builder, null));
            preAgentWeb.a();
            String loadUrl = url;
            if (!preAgentWeb.b) {
                preAgentWeb.a();
            }
            AgentWeb agent = preAgentWeb.a;

            // Load the page with the headers stored for its key, creating an empty set on first use
            UrlLoader urlLoader = (UrlLoader) agent.q;
            HeaderStore headerStore = urlLoader.headerStore;
            String key = headerStore.keyFor(loadUrl);
            Map headers;
            if (((Map) headerStore.headers).get(key) == null) {
                headers = new ArrayMap<>();
                ((Map) headerStore.headers).put(key, headers);
            } else {
                headers = (Map) ((Map) headerStore.headers).get(key);
            }
            urlLoader.loadUrl(loadUrl, headers);
            if (!TextUtils.isEmpty(loadUrl)) {
                ProgressManager progressManager = agent.f;
                if (progressManager != null) {
                    ProgressIndicator indicator = (ProgressIndicator) progressManager.indicator;
                    if (indicator != null) {
                        indicator.show();
                    }
                }
            }
            agentWeb = agent;

            WebSettings webSettings = ((a_2) agent.d).a;
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setMinimumFontSize(5);
            ((WebContainer) agentWeb.c).webView.getSettings().setSupportZoom(true);

            JsInterfaceHolder jsInterfaceHolder = agentWeb.x;
            JavascriptBridge bridge = new JavascriptBridge();
            JsInterfaceHolderImpl holder = (JsInterfaceHolderImpl) jsInterfaceHolder;
            if (holder.a == AgentWeb.SecurityType.STRICT_CHECK) {
                int mode = ((WebContainer) holder.b).mode;
            }
            if (!holder.a(bridge)) {
                throw new JsInterfaceException("this object has not offer method javascript to call , please check addJavascriptInterface annotation was be added");
            }
            Objects.toString(bridge);
            holder.c.addJavascriptInterface(bridge, "android");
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

        @JavascriptInterface
        public void finish() {
            activity.finish();
        }

        @JavascriptInterface
        public void callAndroidFailed() {
            finish();
        }

        @JavascriptInterface
        public void callAndroid() {
            finish();
        }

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

        @JavascriptInterface
        public void toActivity(final String className, final String extras) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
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

        @JavascriptInterface
        public void openBrowser(String url) {
            AppUtils.openUrlInBrowser(activity, url);
        }

        @JavascriptInterface
        public void showShareDialog(final boolean isBoy) {
            addDisposable(appComponent.service.getPosterInfo(appComponent.buildBody("app/oversea/getPosterInfo", ""))
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<ShareInfo>(activity) {
                        @Override
                        public void onNext(ShareInfo info) {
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

    public TitleChromeClient webChromeClient = new TitleChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String url = view.getUrl();
            mTvTitle.setText(title);
        }
    };

    public DefaultWebViewClient webViewClient = new DefaultWebViewClient();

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
        AgentWeb agent = this.agentWeb;
        if (agent.j == null) {
            WebView webView = ((WebContainer) agent.c).webView;
            BackHandler backHandler = agent.w;
            if (backHandler == null) {
                WebBackProvider provider = agent.s;
                if (provider instanceof BackHandlingProvider) {
                    backHandler = (BackHandler) provider;
                    agent.w = backHandler;
                } else {
                    backHandler = null;
                }
            }
            agent.j = new KeyEventHandler<>(webView, backHandler);
        }
        KeyEventHandler keyEventHandler = agent.j;
        Objects.requireNonNull(keyEventHandler);
        boolean handled = false;
        // 4 is the back key: let the interceptor handle it first, then navigate back in the page history
        if (keyCode == 4) {
            BackHandler interceptor = (BackHandler) keyEventHandler.backHandler;
            if (interceptor == null || !interceptor.handleBack()) {
                WebView webView = (WebView) keyEventHandler.webView;
                if (webView != null && webView.canGoBack()) {
                    ((WebView) keyEventHandler.webView).goBack();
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

    @Override
    public void onPause() {
        AgentWeb agent = this.agentWeb;
        if (null != agent) {
            WebLifecycle lifecycle = (WebLifecycle) agent.r;
            WebView webView = lifecycle.webView;
            if (webView != null) {
                webView.onPause();
                lifecycle.webView.pauseTimers();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        AgentWeb agent = this.agentWeb;
        if (null != agent) {
            WebLifecycle lifecycle = (WebLifecycle) agent.r;
            WebView webView = lifecycle.webView;
            if (webView != null) {
                webView.onResume();
                lifecycle.webView.resumeTimers();
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AgentWeb agent = this.agentWeb;
        if (null != agent) {
            WebLifecycle lifecycle = (WebLifecycle) agent.r;
            WebView webView = lifecycle.webView;
            if (webView != null) {
                webView.resumeTimers();
            }
            WebView target = lifecycle.webView;
            // Tear the WebView down only on the main thread
            if (target != null && Looper.myLooper() == Looper.getMainLooper()) {
                target.loadUrl("about:blank");
                target.stopLoading();
                if (target.getHandler() != null) {
                    target.getHandler().removeCallbacksAndMessages(null);
                }
                target.removeAllViews();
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
