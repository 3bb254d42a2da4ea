/*
 * Shows a paged list of customer remarks fetched from the remark/list endpoint, 20 per page, with
 * pull-to-refresh and load-more. initView builds the title from the row count of the local
 * RemarkBean table, wires the adapter and listeners, and issues the first request. Refresh resets
 * pageNo to 1, while load-more reuses the current pageNo; both go through loadRemarks. Each
 * successful page is appended to remarkList, which the adapter displays, and each of its remarks
 * is also passed to RemarkCache.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiClient;
import app.me.callback.RemarkItemClickListener;
import app.model.ApiResponse;
import app.model.CustomerRemark;
import app.model.CustomerRemarkList;
import app.net.BasePresenter;
import app.ui.auth.TextViewUpdater;
import app.util.AppGlobals;
import app.util.RemarkCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.RemarkBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.RemarkAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemarkActivity extends BaseActivity2 {
    public static final int START_INDEX = 0;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rc_view)
    public RecyclerView mRcView;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwpView;
    public RemarkAdapter remarkAdapter;
    public List<CustomerRemark> remarkList;

    /**
     * Next page to request. Pages are 1-based, so this starts at START_INDEX + 1 = 1, and
     * loadRemarks increments it after each response with code 0.
     */
    public int pageNo = START_INDEX + 1;

    @Override
    public int getLayoutId() {
        return R.layout.as;
    }

    @Override
    public void initView() {
        StringBuilder builder = new StringBuilder().append(getString(R.string.v1)).append("(");
        // The count in parentheses comes from the local remark table, not from the server, so it
        // reflects what has been stored locally when the screen opens.
        TextViewUpdater.appendAndSetText(builder, (int) DaoManager.getInstance().getSession().getRemarkBeanDao().count(), ")", mTvTitle);
        mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
        mSwpView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. The old rows are removed only when that page's
                // response arrives, so the list stays visible while the request runs.
                pageNo = START_INDEX + 1;
                loadRemarks();
            }
        });
        mRcView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given this same list, so loadRemarks changes it in place and then
        // notifies the adapter.
        remarkList = new ArrayList<>();
        remarkAdapter = new RemarkAdapter(remarkList);
        mRcView.setAdapter(remarkAdapter);
        View inflate = View.inflate(activity, R.layout.fn, null);
        remarkAdapter.addFooterView(inflate);
        // One listener class serves both item clicks and child-view clicks, told apart by the
        // second argument, 0 or 1.
        remarkAdapter.setOnItemClickListener(new RemarkItemClickListener(this, 0));
        remarkAdapter.setOnItemChildClickListener(new RemarkItemClickListener(this, 1));
        // Load-more does not touch pageNo itself; it relies on the increment made by the previous
        // successful response.
        remarkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRemarks();
            }
        }, mRcView);
        loadRemarks();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    public final void loadRemarks() {
        // 加载列表
        ApiClient client = api;
        // The page is captured before the request, so the callback checks which page this response
        // was for, even if pageNo changes meanwhile.
        int page = pageNo;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 20);
        addDisposable(client.service.getCustomerRemarks(client.buildRequestBody("remark/list", AppGlobals.getGson().toJson(map)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<CustomerRemarkList>>() {
                    @Override
                    public void onNext(ApiResponse<CustomerRemarkList> value) {
                        // The refresh spinner stops on every response, whatever its code.
                        mSwpView.setRefreshing(false);
                        if (value.getCode() == 0) {
                            if (page == 1) {
                                // the first page replaces what was shown before a refresh
                                remarkList.clear();
                                remarkAdapter.notifyDataSetChanged();
                            }
                            CustomerRemarkList bean = value.getData();
                            // A missing or empty page calls loadMoreEnd(true) to tell the adapter
                            // no more pages follow; pageNo still increments below.
                            if (bean != null && bean.customerRemarkList != null && bean.customerRemarkList.size() > 0) {
                                remarkList.addAll(bean.customerRemarkList);

                                InitializeListBySqlite(bean.customerRemarkList);

                                remarkAdapter.loadMoreComplete();
                                remarkAdapter.notifyDataSetChanged();
                            } else {
                                remarkAdapter.loadMoreEnd(true);
                            }
                            // Example: after page 1 returns 20 remarks, pageNo becomes 2, so the
                            // next load-more asks for page 2.
                            pageNo++;
                        } else {
                            // A nonzero code leaves pageNo unchanged, so a retried load-more asks
                            // for the same page again.
                            remarkAdapter.loadMoreFail();
                        }
                    }
                }));
    }


    /**
     * Copies only remark and markCustomerId from each server remark into a new RemarkBean and
     * passes it to RemarkCache; no other CustomerRemark field is carried over.
     */
    private void InitializeListBySqlite(List<CustomerRemark> customerRemarkList) {
        for (CustomerRemark customerRemark : customerRemarkList) {
            RemarkBean remarkBean = new RemarkBean();
            remarkBean.remark = customerRemark.remark;
            remarkBean.markCustomerId = customerRemark.markCustomerId;
            RemarkCache.instance.cacheRemark(remarkBean);
        }

    }

}
