/*
 * Shows a paged list of send records fetched from groupIm/recordList. initView creates the list
 * and adapter, then requests the first page with beginId "0". When the list scrolls to its end,
 * onLoadMoreRequested asks for the next page, using the last shown record's id as the cursor. Each
 * response either replaces the list (first page) or appends to it. It also drives the adapter's
 * empty view and load-more footer.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.GroupIMRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import base.BaseActivity2;
import app.model.ApiResponse;
import app.model.RecordList;
import app.model.SendRecord;
import app.net.BasePresenter;
import app.chat.message.ParamMapBuilder;
import app.util.AppGlobals;

public class GroupIMRecordActivity extends BaseActivity2 implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_group_im)
    public RecyclerView mRcvGroupIm;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * The adapter is built around records, so records is mutated in place and the adapter
     * notified. The list is only assigned once, in initView.
     */
    public GroupIMRecordAdapter adapter;
    public List<SendRecord> records;

    @Override
    public int getLayoutId() {
        return R.layout.b9;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.q4);
        records = new ArrayList<>();
        adapter = new GroupIMRecordAdapter(this, records);
        mRcvGroupIm.setLayoutManager(new LinearLayoutManager(this));
        mRcvGroupIm.setAdapter(adapter);
        // Registering against mRcvGroupIm lets the adapter call onLoadMoreRequested when the list
        // reaches its end.
        adapter.setOnLoadMoreListener(this, mRcvGroupIm);
        // The first request uses the literal "0", which loadRecords treats as the first-page
        // marker.
        loadRecords("0");
    }

    /**
     * A beginId of "0" means a first-page load. Any other value is the id of the last record
     * shown, sent as the cursor for the next page.
     */
    public final void loadRecords(final String beginId) {
        ApiClient client = api;
        HashMap map = ParamMapBuilder.buildParams(client, "beginId", beginId);
        addDisposable(client.service.getRecordList(client.buildRequestBody("groupIm/recordList", AppGlobals.toJson2(map)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<RecordList>>() {
                    @Override
                    public void onNext(ApiResponse<RecordList> o) {
                        // A non-zero code is treated as failure. A zero code with null data leaves
                        // the list and the footer unchanged.
                        if (o.getCode() == 0) {
                            if (o.getData() != null) {
                                final List<SendRecord> data = o.getData().recordList;
                                // First page: the old records are dropped, and an empty result
                                // shows the inflated empty layout instead of rows.
                                if ("0".equals(beginId)) {
                                    records.clear();
                                    if (data.size() > 0) {
                                        records.addAll(data);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.setEmptyView(View.inflate(activity, R.layout.gt, null));
                                    }
                                } else {
                                    // Later page: loadMoreComplete re-arms the footer for another
                                    // request. An empty page calls loadMoreEnd so no further loads
                                    // are triggered.
                                    if (data.size() > 0) {
                                        adapter.loadMoreComplete();
                                        records.addAll(data);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }
                        } else {
                            // A failed first page shows the empty layout. A failed later page
                            // marks the footer as failed and keeps the rows already shown.
                            if ("0".equals(beginId)) {
                                adapter.setEmptyView(View.inflate(activity, R.layout.gt, null));
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    }
                }));
    }

    @Override
    public void onLoadMoreRequested() {
        // With no records there is no cursor, so nothing is requested. For example, if the last
        // shown record has id "57", the call becomes loadRecords("57").
        if (records.size() > 0) {
            loadRecords(((SendRecord) records.get(records.size() - 1)).id);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only the back button is wired to this method in the binding, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
