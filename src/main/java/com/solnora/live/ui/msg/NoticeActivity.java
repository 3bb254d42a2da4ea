/*
 * Shows a P2P NIM conversation as a notice list and acts on taps. initView loads one batch of up
 * to 50 messages for targetId and appends older pages of 50 when the list is scrolled to the top.
 * After a full first batch it may also pull up to 100 messages of server history. Each tapped
 * message carries a remote extension whose "type" selects one of four actions: opening a web page,
 * starting an activity, or one of two initApp calls. onResume and onPause mark and unmark targetId
 * as the current chatting session.
 */
package com.solnora.live.ui.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import base.BaseActivity2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.NoticeAdapter;
import com.solnora.live.ui.me.WebviewActivity;
import com.solnora.live.util.dialog.BindPhoneDialog;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import app.chat.listener.DispatchAdapter;
import app.chat.listener.ClearChatListener;
import app.chat.listener.HistoryLoadCallback;
import app.chat.listener.JumpUrlCallback;
import app.chat.listener.NoticeInfoCallback;
import app.chat.listener.OverseaUrlCallback;

import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.EventBus;
import app.util.StringUtil;

import app.model.PlaceholderBean;


import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通知中心
 */
public class NoticeActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener {
    public static final int NONE = 0;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    @BindView(R.id.tv_right)
    public TextView mTvRight;

    /**
     * Message list shared with NoticeAdapter. Older pages are inserted at index 0, so the message
     * at index 0 is the anchor for the next older query.
     */
    public List<IMMessage> messages;
    public NoticeAdapter adapter;
    /**
     * Compared with a tapped type-4 link. While it is empty, a type-4 tap goes through initApp
     * instead.
     */
    public String pendingLink;
    /**
     * openLink reads this to choose between opening the browser directly and showing
     * BindPhoneDialog first.
     */
    public boolean isPhoneBound;
    /**
     * Set from the sizes of returned batches: a full batch of 50 sets it, and a shorter up-fetch
     * batch clears it.
     */
    public boolean hasMoreHistory;
    public String targetId;
    /**
     * Gates type-3 taps. Together with authPending, it also blocks opening any class whose name
     * contains AuthActivity.
     */
    public boolean hasPermission;
    public boolean authPending;

    /**
     * Base URL for the order web page used by type-2 taps. While it is empty, that fallback is
     * skipped and the customer-center request is made after the first load.
     */
    public String orderDetailUrl;

    @Override
    public int getLayoutId() {
        return R.layout.bo;
    }

    @Override
    public void initView() {
        messages = new ArrayList<>();
        adapter = new NoticeAdapter(messages);
        mRcvList.setLayoutManager(new LinearLayoutManager(activity));
        mRcvList.setAdapter(adapter);

        targetId = getIntent().getStringExtra("targetId");
        // A missing or empty extra falls back to "10000". That value also selects the title and
        // the text of the clear prompt.
        if (TextUtils.isEmpty(targetId)) {
            targetId = "10000";
        }
        mTvTitle.setText("10000".equals(targetId) ? R.string.yq : R.string.mk);

        adapter.setUpFetchEnable(true);
        adapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // Fetches only when the list holds at least 50 messages, older history is expected
                // and no fetch is already running. For example, 30 initial messages never trigger
                // an up-fetch.
                if (messages.size() >= 50 && hasMoreHistory && !adapter.isUpFetching()) {
                    // Set before the request so repeated top scrolls during the call are ignored.
                    // It is cleared in the callback even when the result is null.
                    adapter.setUpFetching(true);
                    NIMClient.getService(MsgService.class)
                            .queryMessageListEx(messages.get(0), QueryDirectionEnum.QUERY_OLD, 50, true)
                            .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                                @Override
                                public void onResult(int code, List<IMMessage> msgs, Throwable e) {
                                    adapter.setUpFetching(false);
                                    if (null != msgs) {
                                        // The view binding nulls mRcvList on unbind, so a result
                                        // arriving after the screen is gone is dropped.
                                        if (mRcvList == null) {
                                            return;
                                        }
                                        // A full page means more may exist: 50 returned keeps the
                                        // flag true, while 30 returned sets it false and stops
                                        // further up-fetches.
                                        if (msgs.size() != 50) {
                                            hasMoreHistory = false;
                                        } else {
                                            hasMoreHistory = true;
                                        }
                                        // Prepends in the returned order and notifies only the
                                        // inserted range. For example, a list of 50 growing to 100
                                        // moves the previous first item to index 50.
                                        messages.addAll(0, msgs);
                                        adapter.notifyItemRangeInserted(0, msgs.size());
                                    }
                                }
                            });
                }
            }
        });
        adapter.setOnItemClickListener(this);

        // An empty message with time 0 in the P2P session of targetId serves as the anchor for the
        // first query of up to 50 messages.
        IMMessage emptyMessage = MessageBuilder.createEmptyMessage(targetId, SessionTypeEnum.P2P, 0L);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(emptyMessage, QueryDirectionEnum.QUERY_OLD, 50, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> msgs, Throwable e) {
                        if (null != msgs) {
                            if (mRcvList == null) {
                                return;
                            }
                            messages.addAll(msgs);
                            adapter.notifyDataSetChanged();
                            // Shows the end of the freshly loaded list.
                            mRcvList.scrollToPosition(messages.size() - 1);
                            // A full first page triggers the history pull only if it spans less
                            // than a day. With the first message at T and the last at T plus 6
                            // hours, the gap is 21,600,000 ms, below 86,400,000, so
                            // pullMessageHistory2 runs from messages.get(0).
                            if (msgs.size() == 50) {
                                hasMoreHistory = true;
                                long topTime = messages.get(0).getTime();
                                if (((IMMessage) messages.get(messages.size() - 1)).getTime() - topTime < 24 * 60 * 60 * 1000) {
                                    pullMessageHistory2(NoticeActivity.this, messages.get(0));
                                }
                            }
                            // The right-hand button appears only once at least one message exists.
                            if (messages.size() > 0) {
                                mTvRight.setVisibility(View.VISIBLE);

                                // Sent after each load that finds messages while orderDetailUrl is
                                // still empty. The response goes to NoticeInfoCallback, tracked
                                // through addDisposable.
                                if (TextUtils.isEmpty(orderDetailUrl)) {
                                    NoticeInfoCallback callback = new NoticeInfoCallback(NoticeActivity.this);
                                    addDisposable(api.getCustomerCenter()
                                        .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                                        .subscribeWith(callback));
                                }
                            }
                        }
                    }
                });

        mTvRight.setText(R.string.np);
        // Hidden until the first load finds messages.
        mTvRight.setVisibility(View.GONE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupInfo popupConfig = new PopupInfo();
                // The prompt text depends on whether targetId is "10000".
                String content = getString(targetId.equals("10000") ? R.string.oo : R.string.on);
                ClearChatListener confirmListener = new ClearChatListener(NoticeActivity.this);
                ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
                popupView.title = "";
                popupView.content = content;
                popupView.hint = null;
                popupView.cancelText = null;
                popupView.confirmText = null;
                popupView.cancelListener = null;
                // Only the confirm side is wired; cancel listener and button texts are left null.
                // ClearChatListener receives this activity.
                popupView.confirmListener = confirmListener;
                popupView.isHideCancel = false;
                popupView.popupInfo = popupConfig;
                popupView.show();
            }
        });

        // Posts a new PlaceholderBean on the shared EventBus subject each time initView runs.
        EventBus eventBus = EventBus.Holder.INSTANCE;
        eventBus.subject.onNext(new PlaceholderBean());
    }

    /**
     * Pulls up to 100 messages of history starting from lastMessage and delivers the result to
     * HistoryLoadCallback along with the given activity.
     */
    public static void pullMessageHistory2(NoticeActivity activity, IMMessage lastMessage) {
        NIMClient.getService(MsgService.class)
                .pullMessageHistory(lastMessage, 100, true)
                .setCallback(new HistoryLoadCallback(activity));
    }


    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onClick(View view) {
        int id = view.getId();
        // Closes the screen; iv_menu clicks are routed to this handler too.
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes messages directly, because the adapter was built on the same list.
        IMMessage message = messages.get(position);
        try {
            // If the extension is null, the get calls below throw, and so does a non-map
            // androidParams on its cast; both end in the catch block.
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            String h5Link = String.valueOf(remoteExtension.get("h5Link"));
            String type = String.valueOf(remoteExtension.get("type"));

            String clazz = String.valueOf(remoteExtension.get("androidClassName"));
            Map<String, String> params = (Map<String, String>) remoteExtension.get("androidParams");
            // Type "1" opens h5Link in WebviewActivity.
            if ("1".equals(type)) {
                // 跳转H5
                if (!TextUtils.isEmpty(h5Link)) {
                    WebviewActivity.start(activity, h5Link);
                }
            } else if ("2".equals(type)) {
                // 跳转android
                if (!TextUtils.isEmpty(clazz)) {
                    // Class names containing AuthActivity are ignored while hasPermission or
                    // authPending is set.
                    if (clazz.contains("AuthActivity")) {
                        if (hasPermission || authPending) {
                            return;
                        }
                    }
                    // This local variable shadows the activity field, so this.activity is used as
                    // the context below.
                    Class<?> activity = StringUtil.getActivityClass(clazz);
                    if (activity != null) {
                        Intent intent = new Intent();
                        intent.setClass(this.activity, activity);
                        if (params != null) {
                            Set<String> keySet = params.keySet();
                            if (keySet != null) {
                                for (String key : keySet) {
                                    String value = params.get(key);
                                    // Only pairs with both a non-empty key and a non-empty value
                                    // become string extras.
                                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                        intent.putExtra(key, value);
                                    }
                                }
                            }
                        }
                        this.activity.startActivity(intent);
                    } else {
                        // When the class name cannot be resolved, an OrderDetailActivity name
                        // falls back to a web page. This applies only outside debugMode and with
                        // orderDetailUrl set. The "index" param becomes databilltype, or empty
                        // when params is null.
                        if (clazz.contains("OrderDetailActivity")
                                && !AppGlobals.debugMode
                                && !TextUtils.isEmpty(orderDetailUrl)) {
                            String id = params != null ? params.get("index") : "";
                            String url = orderDetailUrl
                                    + "?x-access-id=" + AppGlobals.accessId
                                    + "&x-access-token=" + AppGlobals.accessToken
                                    + "&language=" + AppGlobals.language
                                    + "&databilltype=" + id;
                            WebviewActivity.start(NoticeActivity.this.activity, url);
                        }
                    }
                }
            } else if ("3".equals(type)) {
                // Type "3" runs only with hasPermission; JumpUrlCallback receives the initApp
                // response.
                if (hasPermission) {
                    addDisposable(api.initApp()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new JumpUrlCallback(this, activity)));
                }
            } else if ("4".equals(type)) {
                // Type "4" with no pendingLink leaves the decision to OverseaUrlCallback with
                // h5Link. Otherwise a link equal to pendingLink goes through openLink, and any
                // other link opens straight in the browser.
                if (TextUtils.isEmpty(pendingLink)) {
                    addDisposable(api.initApp()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new OverseaUrlCallback(this, activity, h5Link)));
                } else {
                    if (h5Link.equals(pendingLink)) {
                        openLink(h5Link);
                    } else {
                        AppUtils.openUrlInBrowser(activity, h5Link);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading or acting on the extension is only logged, so a malformed
            // message does nothing on tap.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the current chatting session while the screen is not in the foreground.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the P2P session of targetId as the one being viewed while the screen is resumed.
        NIMClient.getService(MsgService.class).setChattingAccount(targetId, SessionTypeEnum.P2P);
    }

    public final void openLink(String link) {
        if (isPhoneBound) {
            AppUtils.openUrlInBrowser(activity, link);
        } else {
            BindPhoneDialog.Builder builder = new BindPhoneDialog.Builder(activity);
            builder.showButtons = true;
            builder.listener = new DispatchAdapter(this, link);
            builder.create();
        }
        // Stored after either branch, whether or not the phone is bound.
        AppPreferences.getInstance().put("click_au_d", true);
    }
}
