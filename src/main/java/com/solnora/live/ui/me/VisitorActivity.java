/*
 * Shows a paged list of visitor records, either for the current user or for another user whose id
 * arrives in the "targetId" extra. initView sets the title, builds the adapter and fetches the
 * first page from cursor 0, and VisitorListObserver handles that reply. onLoadMoreRequested
 * fetches later pages, appends them and moves the lastVisitorId cursor. Tapping a row opens that
 * customer's homepage.
 */
package com.solnora.live.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.VisitorListObserver;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.VisitorAdapter;

import java.util.ArrayList;

import app.model.RecentCustomerList;

import app.net.BasePresenter;

public class VisitorActivity extends BaseActivity2 implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * When empty or absent, the current user's own list is requested; otherwise requests are made
     * for this id.
     */
    public String targetId;
    public VisitorAdapter visitorAdapter;
    /**
     * Paging cursor sent with each request; 0 asks for the first page.
     */
    public int lastVisitorId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.c6;
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra("targetId");
        this.targetId = stringExtra;
        if (TextUtils.isEmpty(stringExtra)) {
            this.mTvTitle.setText(R.string.a11);
        } else {
            this.mTvTitle.setText(R.string.v3);
        }
        new ArrayList<>();
        VisitorAdapter visitorAdapter = new VisitorAdapter();
        this.visitorAdapter = visitorAdapter;
        visitorAdapter.setOnLoadMoreListener(this, this.mRecycler);
        this.mRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.mRecycler.setAdapter(this.visitorAdapter);
        this.visitorAdapter.setOnItemClickListener(this);
        this.lastVisitorId = 0;
        // Page size is 18. onLoadMoreRequested repeats the same choice between the two endpoints,
        // so the two calls must change together.
        addDisposable((TextUtils.isEmpty(this.targetId) ? api.getMyAccessList(this.lastVisitorId, 18) : api.getAccessToMyList(this.targetId, this.lastVisitorId, 18)).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new VisitorListObserver(this, this.activity)));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        RecentCustomerList.CustomerItem customerItem = (RecentCustomerList.CustomerItem) this.visitorAdapter.getItem(i);
        // Rows without a customer id are ignored. The trailing false is passed straight through to
        // HomepageActivity.startWithChat.
        if (customerItem != null && !TextUtils.isEmpty(customerItem.customerId)) {
            HomepageActivity.startWithChat(this.activity, customerItem.customerId, false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the page after lastVisitorId from the same endpoint initView chose, and appends
        // it to the adapter.
        addDisposable((TextUtils.isEmpty(this.targetId) ? api.getMyAccessList(this.lastVisitorId, 18) : api.getAccessToMyList(this.targetId, this.lastVisitorId, 18)).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BasePresenter<RecentCustomerList>() {
            @Override
            public void onNext(RecentCustomerList customerList) {
                VisitorActivity.this.visitorAdapter.addData(customerList.list);
                VisitorActivity.this.visitorAdapter.notifyDataSetChanged();
                // lastPageType 1 marks the final page. loadMoreEnd stops further load-more
                // requests, and the cursor is left unchanged.
                if (customerList.lastPageType == 1) {
                    VisitorActivity.this.visitorAdapter.loadMoreEnd();
                    return;
                }
                VisitorActivity.this.visitorAdapter.loadMoreComplete();
                // The cursor is advanced only after a non-final page. It becomes the id of the
                // last item of that page.
                VisitorActivity.this.lastVisitorId = ((RecentCustomerList.CustomerItem) customerList.list.get(customerList.list.size() - 1)).id;
            }
        }));
    }
}
