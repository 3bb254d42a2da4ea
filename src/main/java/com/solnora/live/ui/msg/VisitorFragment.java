/*
 * Lists the people who visited the current user's profile, loading them page by page from the
 * server and opening a visitor's homepage with chat when one is tapped. loadVisitors handles both
 * the first page (when lastItemId is 0) and later pages, using lastItemId as the cursor and the
 * server's lastPageType flag to end paging. showGuide and loadVisitors share guidePending: a guide
 * asked for before any items exist waits until the first page arrives. If that first page is empty
 * while a guide waits, a placeholder entry for the current user is added so the guide has an item
 * to highlight.
 */
package com.solnora.live.ui.msg;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.VisitorAdapter;
import com.solnora.live.ui.me.HomepageActivity;

import app.util.AppGlobals;
import app.util.EmptyClickListener;
import app.util.GuideHelper;
import app.util.GuideArrowPainter;

import base.BaseFragment;
import app.guide.GuideBuilder;
import app.model.RecentCustomerList;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class VisitorFragment extends BaseFragment {

    @BindView(R.id.rcv_list)
    public RecyclerView mRecycler;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwpView;

    public VisitorAdapter adapter;
    /**
     * Paging cursor: 0 means the next request fetches the first page; otherwise it holds the id of
     * the last item received.
     */
    public int lastItemId;

    public VisitorFragment() {
        this.lastItemId = 0;
    }

    @Override
    public void initView() {
        List<RecentCustomerList.CustomerItem> list = new ArrayList<>();
        adapter = new VisitorAdapter();
        // Reaching the end of the list calls loadVisitors, which continues from the current
        // cursor.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadVisitors();
            }
        }, mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecentCustomerList.CustomerItem item = VisitorFragment.this.adapter.getItem(position);
                // Items without a customer id are skipped, since the homepage is opened by that
                // id.
                if (item == null || TextUtils.isEmpty(item.customerId)) {
                    return;
                }
                HomepageActivity.startWithChat(context, item.customerId, false);
            }
        });

        mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
        mSwpView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwpView.setRefreshing(false);
            }
        });
    }

    public final void loadVisitors() {
        // With no api yet, nothing is requested and the cursor stays unchanged.
        if (api == null) {
            return;
        }
        // Requests up to 18 visitors after the cursor lastItemId for the current user's id.
        addSubscription(api.getAccessToMyList(AppGlobals.accessId, lastItemId, 18)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<RecentCustomerList>() {
                    @Override
                    public void onNext(RecentCustomerList object) {
                        RecentCustomerList model = (RecentCustomerList) object;
                        if (model == null) {
                            return;
                        }
                        if (lastItemId == 0) {
                            // A lastPageType of 1 marks this response as the final page, so
                            // load-more is ended; any other value means more pages may follow.
                            if (model.lastPageType == 1) {
                                if (model.list == null || model.list.size() == 0) {
                                    if (guidePending) {
                                        // show the current user as a placeholder entry so the guide has an item to point at
                                        RecentCustomerList.CustomerItem item = new RecentCustomerList.CustomerItem();
                                        item.customerId = AppGlobals.accessId;
                                        item.nickName = AppGlobals.user.nickName;
                                        item.photo = AppGlobals.user.headUrl;
                                        item.birthday = AppGlobals.user.birthday;
                                        item.sex = AppGlobals.user.sexType;
                                        // The server may send a null list, so one is created
                                        // before the placeholder is added.
                                        if (model.list == null) {
                                            model.list = new ArrayList<>();
                                        }
                                        model.list.add(item);
                                        adapter.setNewData(model.list);
                                        adapter.loadMoreEnd();
                                    } else {
                                        // With no guide waiting, an empty first page just shows
                                        // the empty-state layout.
                                        adapter.setEmptyView(View.inflate(context, R.layout.gt, null));
                                    }
                                } else {
                                    adapter.setNewData(model.list);
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // The cursor becomes the id of this page's last item; if the page
                                // ends with an item of id 412, the next request passes 412.
                                lastItemId = ((RecentCustomerList.CustomerItem) model.list.get(model.list.size() - 1)).id;
                                adapter.setNewData(model.list);
                                adapter.loadMoreComplete();
                                adapter.setEnableLoadMore(true);
                            }
                            // A deferred guide runs only once the first page is in the adapter,
                            // because showGuide needs at least one item to anchor to.
                            if (guidePending) {
                                guidePending = false;
                                showGuide();
                            }
                        } else {
                            // Later pages are appended after the rows already shown.
                            adapter.addData(model.list);
                            adapter.notifyDataSetChanged();
                            if (model.lastPageType == 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                                // The cursor moves only while more pages remain; on the final page
                                // it keeps its value.
                                lastItemId = ((RecentCustomerList.CustomerItem) model.list.get(model.list.size() - 1)).id;
                            }
                        }
                    }
                })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.ee;
    }

    /**
     * Set by showGuide when it is called before the adapter has items, and cleared once
     * loadVisitors shows the first page and runs the guide.
     */
    public boolean guidePending;

    public void showGuide() {

        // With no adapter or no items there is nothing to highlight, so the guide is deferred
        // until loadVisitors delivers data.
        if (adapter == null || adapter.getItemCount() == 0) {
            guidePending = true;
            return;
        }
        // The guide is built 800 ms later, when the first row's photo view is looked up; if that
        // row is not laid out by then, the view is null and no guide appears.
        AppGlobals.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = adapter.getViewByPosition(0, R.id.item_photo);
                GuideHelper guideHelper = GuideHelper.Holder.INSTANCE;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    Rect rect = new Rect();
                    // Screen coordinates of the photo's visible part, so the oval lines up in the
                    // overlay; a photo at 100,300 to 180,380 gives an oval spanning 80,280 to
                    // 200,400.
                    view.getGlobalVisibleRect(rect);
                    // oval highlight around the first visitor's photo, padded by 20px
                    RectF highlightRect = new RectF(rect.left - 20, rect.top - 20, rect.right + 20, rect.bottom + 20);
                    rect.toString();
                    highlightRect.toString();
                    HighlightOptions config = new HighlightOptions();
                    config.onClickListener = new EmptyClickListener();
                    config.onHighlightDrewListener = new GuideArrowPainter();
                    // The guide is built on the main activity held by GuideHelper's shared
                    // instance.
                    MainActivity activity = guideHelper.mainActivity;
                    GuideBuilder builder = new GuideBuilder(activity);
                    builder.label = "guide6";
                    builder.alwaysShow = true;
                    GuidePage page = new GuidePage();
                    page.everywhereCancelable = false;
                    page.clickToDismissIds = new int[]{R.id.btn_next};
                    int[] noDismissIds = new int[0];
                    page.layoutResId = R.layout.em;
                    page.clickToDismissIds = noDismissIds;
                    page.addHighLightWithOptions(highlightRect, HighLight.Shape.OVAL, config);
                    builder.pages.add(page);
                    builder.build();
                }
            }
        }, 800);
    }
}
