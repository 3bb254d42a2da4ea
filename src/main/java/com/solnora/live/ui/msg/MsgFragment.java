package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.solnora.live.R;
import com.solnora.live.ui.adapter.RecentAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.listener.MsgFragmentRefreshListener;
import app.chat.listener.MsgListItemClickListener;
import app.chat.message.NimUserInfoCache;
import base.BaseFragment;

/**
 * The conversation list: the IM recent contacts, pinned ones first and then the newest. A tap
 * opens the chat, a long press offers delete and pin; the list follows incoming messages and
 * changed user names.
 */
public class MsgFragment extends BaseFragment {
    /** The tag bits of a pinned ("stick top") recent contact. */
    public static final long STICK_TOP_TAG = 0x99L;

    public SwipeRefreshLayout mSwpView;
    public RecyclerView mRcvList;
    public ImageView mIvEmpty;
    /**
     * The adapter holds this very list. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing its contents.
     */
    public final List<RecentContact> recentContacts = new ArrayList<>();
    public RecentAdapter adapter;
    public MsgFragmentRefreshListener userInfoListener;

    /**
     * Any incoming message re-reads and re-sorts the whole list rather than patching one row.
     */
    public final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            refreshContacts(false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initView() {
        mSwpView = rootView.findViewById(R.id.swp_view);
        mRcvList = rootView.findViewById(R.id.rcv_list);
        mIvEmpty = rootView.findViewById(R.id.iv_empty);
        mRcvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecentAdapter(recentContacts);
        mRcvList.setAdapter(adapter);
        // One listener takes both taps and long presses.
        MsgListItemClickListener clickListener = new MsgListItemClickListener(this, 0);
        adapter.setOnItemClickListener(clickListener);
        adapter.setOnItemLongClickListener(clickListener);
        mSwpView.setOnRefreshListener(() -> refreshContacts(false));
        // This registers with true and onDestroyView removes with false. Both this observer and
        // the user info listener must stay paired that way, or they outlive the view.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        userInfoListener = new MsgFragmentRefreshListener(this);
        NimUserInfoCache.CacheHolder.INSTANCE.register(userInfoListener, true);
    }

    @Override
    public void loadData() {
        refreshContacts(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a chat: its unread count and last message have changed.
        if (adapter != null) {
            refreshContacts(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && adapter != null) {
            refreshContacts(false);
        }
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NimUserInfoCache.CacheHolder.INSTANCE.register(userInfoListener, false);
        super.onDestroyView();
    }

    /**
     * Reads the recent contacts again. afterDelete: the deleted row has already left the adapter,
     * so the empty note is shown at once when it was the last one.
     */
    public void refreshContacts(boolean afterDelete) {
        if (afterDelete && recentContacts.isEmpty() && mIvEmpty != null) {
            mIvEmpty.setVisibility(View.VISIBLE);
        }
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                // The answer can arrive after the view is gone. A null list means there is nothing
                // to update.
                if (mRcvList == null) {
                    return;
                }
                mSwpView.setRefreshing(false);
                // On a null answer the old rows stay and only the refresh spinner stops.
                if (contacts == null) {
                    return;
                }
                List<RecentContact> sorted = new ArrayList<>(contacts);
                // Pinned first, then by last message time, newest first.
                Collections.sort(sorted, (a, b) -> {
                    // Rows with the same pin state are ordered by time. Equal times keep the
                    // query's order, because Collections.sort is stable.
                    boolean topA = isStickTop(a);
                    boolean topB = isStickTop(b);
                    if (topA != topB) {
                        return topA ? -1 : 1;
                    }
                    // b is compared before a, so times 200 and 100 put 200 first.
                    return Long.compare(b.getTime(), a.getTime());
                });
                recentContacts.clear();
                recentContacts.addAll(sorted);
                adapter.notifyDataSetChanged();
                mIvEmpty.setVisibility(recentContacts.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Pins (top true) or unpins the contact; the caller stores it with updateRecent. */
    public void setStickTop(RecentContact contact, boolean top) {
        // Only the STICK_TOP_TAG bits change, and the tag's other bits are kept.
        long tag = contact.getTag();
        contact.setTag(top ? tag | STICK_TOP_TAG : tag & ~STICK_TOP_TAG);
    }

    /** Redraws the rows, e.g. after user names or avatars changed. */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static boolean isStickTop(RecentContact contact) {
        // Every bit of STICK_TOP_TAG must be set. A tag with only some of them counts as not
        // pinned.
        return (contact.getTag() & STICK_TOP_TAG) == STICK_TOP_TAG;
    }
}
