/*
 * Shows the user's call records as a pull-to-refresh, cursor-paged list. lastId is the shared
 * cursor, and DEFAULT_ID (0) means the first page. loadCallRecords sends lastId as beginId and
 * moves it to the last record's id after each non-empty page. Refreshing, or emptying the list
 * through deletion, resets it to 0. A long press offers deleting one record or, after
 * confirmation, clearing them all. A ClearRequest event with clearType 2 from the app-wide event
 * bus also triggers the clear.
 */
package com.solnora.live.ui.msg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.HistoryAdapter;
import com.lxj.xpopup.impl.CenterListPopupView;

import app.api.ApiClient;
import app.api.FormRequests;
import base.BaseFragment;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.dialog.PopupDialogs;
import io.reactivex.disposables.Disposable;
import app.model2.ClearRequest;
import app.model.ApiResponse;
import app.model.VideoCallRecord;
import app.model.VideoCallRecordPage;
import app.net.BasePresenter;
import app.chat.listener.HistoryListNoopSubscriber;
import app.chat.listener.HistoryResetSubscriber;
import app.chat.message.ParamMapBuilder;
import com.lxj.xpopup.core.PopupInfo;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.DynamicRemarkMapper;
import app.util.AppGlobals;
import app.util.RemarkCache;
import app.util.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryListFragment extends BaseFragment {

    /**
     * The cursor value meaning nothing has been loaded yet. Each lastId comparison against it
     * selects first-page behaviour: replace the rows and show the empty state.
     */
    public static final int DEFAULT_ID = 0;
    @BindView(R.id.rc_view)
    public RecyclerView mRcView;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwpView;
    @BindView(R.id.iv_empty)
    public ImageView mIvEmpty;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    public HistoryAdapter adapter;
    public List<VideoCallRecord> records;
    /**
     * The id of the last record received. Set it back to DEFAULT_ID before calling loadCallRecords
     * to reload from the start.
     */
    public long lastId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.e7;
    }

    @Override
    public void loadData() {

        mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
        mSwpView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the next response replace the list instead of
                // appending to it.
                lastId = 0;
                loadCallRecords();
            }
        });
        mRcView.setLayoutManager(new LinearLayoutManager(context));
        records = new ArrayList<>();
        adapter = new HistoryAdapter(records);
        mRcView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.google.android.exoplayer2.offline.MultiOwnerCallback(this));
        // Load-more sends the current lastId, so it continues from the last record of the previous
        // page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                int defaultId = HistoryListFragment.DEFAULT_ID;
                loadCallRecords();
            }
        }, mRcView);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                int defaultId = HistoryListFragment.DEFAULT_ID;
                Context popupContext = context;
                PopupInfo popupConfig = new PopupInfo();
                // The menu items come from a string array. Option 0 deletes the pressed record,
                // and any other option asks to clear all records.
                String[] items = getResources().getStringArray(R.array.i);
                OnSelectListener listener = new OnSelectListener() {
                    @Override
                    public void onSelect(int position2, String btnText) {
                        if (position2 == 0) {
                            // Uses the row position captured when the long press happened.
                            String sessionNo = records.get(position).sessionNo;
                            ApiClient client = api;
                            // The deletion request carries the record's sessionNo, and
                            // HistoryListNoopSubscriber receives its reply.
                            addDisposable((Disposable) FormRequests.postForm(ParamMapBuilder.buildParams(client, "sessionNos", sessionNo), client,
                                    "customer/v2/deleteCallRecords", client.service)
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .compose(RxUtil.handleResult())
                                    .subscribeWith(new HistoryListNoopSubscriber(HistoryListFragment.this, context)));
                            // The row is removed locally right away, without waiting for the
                            // server's reply.
                            records.remove(position);
                            adapter.notifyItemRemoved(position);
                            // If that was the last row, the first page is fetched again. If the
                            // server still has records they refill the list; an empty reply shows
                            // the empty image and text.
                            if (records.size() == 0) {
                                lastId = 0;
                                loadCallRecords();
                            }
                        } else {
                            int defaultId = HistoryListFragment.DEFAULT_ID;
                            PopupDialogs.showConfirmWithCallbacks(context, getString(R.string.nr), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    clearCallRecords(HistoryListFragment.this);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                        }


                    }
                };
                // The popup is configured by setting its fields directly. checkedPosition -1
                // leaves no item marked, and an already-created list adapter is refreshed so it
                // picks up the new items.
                CenterListPopupView popupView = new CenterListPopupView(popupContext, 0, 0);
                popupView.title = "";
                popupView.data = items;
                popupView.iconIds = null;
                popupView.checkedPosition = -1;
                RecyclerView recyclerView = popupView.recyclerView;
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    popupView.recyclerView.getAdapter().notifyDataSetChanged();
                }
                popupView.selectListener = listener;
                popupView.popupInfo = popupConfig;
                popupView.show();
                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });

        // Events are observed on the main thread. Only clearType 2 starts a clear, and other
        // ClearRequest values are ignored here.
        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(ClearRequest.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<ClearRequest>() {
                    @Override
                    public void onNext(ClearRequest clearRequest) {
                        if (clearRequest.clearType == 2) {
                            clearCallRecords(HistoryListFragment.this);
                        }
                    }
                }));

    }

    public final void loadCallRecords() {
        ApiClient client = api;
        // With no client, the method returns without a request and without touching the list or
        // the cursor.
        if (client == null) {
            return;
        }
        // For example, after a page ending with id 115, lastId is 115 and this request sends
        // beginId 115.
        long beginId = lastId;
        HashMap map = new HashMap<>();
        map.put("beginId", beginId);
        Flowable observable = client.service.getVideoCallRecords(client.buildRequestBody("app/v2/getCallRecords", AppGlobals.toJson2(map)));
        RemarkCache cache = RemarkCache.instance;
        RemarkCache sameCache = RemarkCache.instance;
        // Each response passes through DynamicRemarkMapper.VIDEO_CALLS before the scheduler
        // transform and the subscriber.
        addDisposable((Disposable) observable
                .map(DynamicRemarkMapper.VIDEO_CALLS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<VideoCallRecordPage>>() {
                    @Override
                    public void onNext(ApiResponse<VideoCallRecordPage> o) {
                        // The refresh spinner is stopped on every response, whether or not it
                        // contains records.
                        mSwpView.setRefreshing(false);
                        VideoCallRecordPage data = o.getData();
                        // A null page, a null list and an empty list all count as "no more
                        // records".
                        if (data == null || data.videoCallRecordList == null || data.videoCallRecordList.size() == 0) {
                            // Only a first-page load clears the rows and shows the empty image and
                            // text. An empty later page keeps the rows already loaded.
                            if (lastId == DEFAULT_ID) {
                                records.clear();
                                mIvEmpty.setVisibility(View.VISIBLE);
                                mTvEmpty.setVisibility(View.VISIBLE);
                            }
                            // Passing true to loadMoreEnd hides the load-more footer instead of
                            // showing an end-of-list message.
                            adapter.loadMoreEnd(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            // On the first page, old rows are dropped and the list is handed to
                            // the adapter again through setNewData. Later pages only append.
                            if (lastId == DEFAULT_ID) {
                                records.clear();
                            }
                            records.addAll(data.videoCallRecordList);
                            if (lastId == DEFAULT_ID) {
                                adapter.setNewData(records);
                            }
                            adapter.loadMoreComplete();
                            adapter.notifyDataSetChanged();
                            mIvEmpty.setVisibility(View.GONE);
                            mTvEmpty.setVisibility(View.GONE);
                            // The cursor moves to the id of the last item in this page. For
                            // example, records 120, 118, 115 leave lastId at 115.
                            lastId = ((VideoCallRecord) data.videoCallRecordList.get(data.videoCallRecordList.size() - 1)).id;
                        }
                    }
                }));
    }


    /**
     * Called from the clear-all confirmation and the event-bus handler. It posts an empty body to
     * customer/clearCallRecords and leaves the reply to HistoryResetSubscriber; it changes no list
     * state itself.
     */
    public static void clearCallRecords(final HistoryListFragment historyListFragment) {
        ApiClient client = historyListFragment.api;
        historyListFragment.addDisposable(client.service.postNoResult(client.buildRequestBody("customer/clearCallRecords", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new HistoryResetSubscriber(historyListFragment, historyListFragment.context)));
    }

}
