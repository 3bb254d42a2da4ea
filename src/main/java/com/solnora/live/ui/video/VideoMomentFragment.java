/*
 * Shows a vertically swiped, paged list of video moments inside one tab of the parent
 * MomentsFragment. initView builds the pager, adapter and refresh listener only when this
 * fragment's type equals the parent's selected tab index and nothing has been loaded yet. loadData
 * then fetches the first 18 items, and selecting the second-to-last page fetches 18 more, using
 * lastDynamicId as the cursor. momentList, lastDynamicId, loading and noMore are shared by the
 * first-page load, the paging callback and a delete listener driven by DynamicRef events on the
 * app event bus.
 */
package com.solnora.live.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.moment.MomentsFragment;

import app.ui.misc.DynamicPagerAdapter;
import base.BaseFragment;
import app.live.video.MomentDynamicsSubscriber;
import app.dispatch.AppUtils;
import app.model2.DynamicRef;
import app.model.DynamicItem;
import app.model.DynamicListPage;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoMomentFragment extends BaseFragment {
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.viewpager2)
    public ViewPager2 mViewpager2;

    /**
     * Tab index this page stands for. onCreate reads it from the "type" argument, and initView
     * compares it with the parent pager's current item.
     */
    public int type;
    public DynamicPagerAdapter adapter;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwpView;
    @BindView(R.id.layout_empty)
    public LinearLayout mEmptyLayout;
    public int currentPosition;
    /**
     * Last page returned by loadData. It is set even when that page or its list is null or empty,
     * so the paging and delete handlers check both.
     */
    public DynamicListPage momentList;
    /**
     * A next-page request is sent only while both loading and noMore are false. The request sets
     * loading first, so repeated page selections cannot start a second request.
     */
    public boolean loading = false;
    public boolean noMore = false;
    /**
     * Paging cursor. 0 asks for the first page; after a load it holds the numeric id of the last
     * item received.
     */
    public int lastDynamicId;

    @Override
    public int getLayoutId() {
        return R.layout.ec;
    }

    @Override
    public void initView() {
        mEmptyLayout.setVisibility(View.GONE);
        // The parent is cast without a check, so the host must be a MomentsFragment or no parent
        // at all. With no parent, only the delete listener below is registered.
        MomentsFragment momentsFragment = (MomentsFragment) getParentFragment();
        int current = 0;
        if (momentsFragment != null) {
            ViewPager mViewPager = momentsFragment.mViewPager;
            if (mViewPager != null) {
                current = mViewPager.getCurrentItem();
            }
            // Once a load has set momentList, later initView calls skip this setup. Example: with
            // type 1 and the parent showing tab 0, nothing is built and adapter stays null, so
            // loadData keeps deferring.
            if (momentList == null && context != null && current == type) {
                mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
                mSwpView.setOnRefreshListener(() -> loadData());
                List<DynamicItem> dynamics = new ArrayList<>();
                mViewpager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                // The adapter starts with an empty list and is handed this fragment. loadData
                // later swaps in the fetched list.
                adapter = new DynamicPagerAdapter(dynamics, this);
                mViewpager2.setAdapter(adapter);
                loadData();
                mViewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        currentPosition = position;
                        // Nothing to page on before the first load returns or after a page with no list.
                        if (momentList == null || momentList.dynamics == null) return;
                        // 滑到倒数第二条时加载下一页
                        if (momentList != null && momentList.dynamics != null && currentPosition == (momentList.dynamics.size() - 2)) {
                            // The size is read before the request and passed to
                            // MomentDynamicsSubscriber. With 18 items, selecting index 16 sends
                            // getVideoList(lastDynamicId, 18). Lists of fewer than two items never
                            // match, since size - 2 is negative.
                            int listSize = momentList.dynamics.size();
                            if (!loading && !noMore) {
                                loading = true;
                                addSubscription(api.getVideoList(lastDynamicId, 18)
                                        .compose(RxUtil.rxSchedulerHelper())
                                        .compose(RxUtil.handleResult())
                                        .subscribeWith(new MomentDynamicsSubscriber(VideoMomentFragment.this, context, true, false, listSize)));
                            }

                        }
                    }
                });
            }
        }

        // Each DynamicRef posted on the event bus removes the first shown item with the same
        // dynamicId.
        addSubscription(EventBus.Holder.INSTANCE.subject.ofType(DynamicRef.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<DynamicRef>() {
                    @Override
                    public void onNext(DynamicRef o) {
                        DynamicRef dynamicRef = (DynamicRef) o;
                        if (mViewpager2 != null) {
                            String dynamicId = dynamicRef.dynamicId;
                            if (momentList != null && momentList.dynamics != null) {
                                for (int i = 0; i < momentList.dynamics.size(); i++) {
                                    // dynamicRef.dynamicId must be non-null, since equals is
                                    // called on it. After a load, adapter.dynamics and
                                    // momentList.dynamics are the same list object, so this one
                                    // remove also changes what the adapter shows.
                                    if (dynamicId.equals(momentList.dynamics.get(i).dynamicId)) {
                                        momentList.dynamics.remove(i);
                                        adapter.notifyItemRemoved(i);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    public void loadData() {
        // BaseFragment calls this at creation, before the page is shown; MomentsFragment calls it
        // when the tab is chosen, and initView then sets the pager up and loads.
        if (adapter == null) {
            if (isResumed()) initView();
            return;
        }
        // Resetting the cursor makes this a full reload from the first page. Both the first load
        // and pull-to-refresh use it.
        lastDynamicId = 0;
        mSwpView.setRefreshing(true);

        // A reload starts the viewer again at the first item, without a scroll animation.
        mViewpager2.setCurrentItem(0, false);

        addSubscription(api.getVideoList(lastDynamicId, 18)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<DynamicListPage>(context, true, false) {
                    @Override
                    public void onNext(DynamicListPage o) {
                        DynamicListPage listPage = (DynamicListPage) o;
                        // The spinner started in loadData is stopped first, so it ends for both
                        // empty and non-empty results.
                        if (mSwpView != null && mSwpView.isRefreshing()) {
                            mSwpView.setRefreshing(false);
                        }
                        momentList = listPage;
                        if (listPage != null && listPage.dynamics != null && listPage.dynamics.size() > 0) {
                            adapter.dynamics = listPage.dynamics;
                            adapter.notifyDataSetChanged();
                            mEmptyLayout.setVisibility(View.GONE);
                            // Each dynamicId must parse as an int, or parseInt throws. Example: if
                            // the last item's id is "1042", the next page is requested with
                            // getVideoList(1042, 18).
                            lastDynamicId = Integer.parseInt(listPage.dynamics.get(listPage.dynamics.size() - 1).dynamicId);
                        } else {
                            adapter.dynamics = new ArrayList<>();
                            adapter.notifyDataSetChanged();
                            // The empty view is shown here and hidden again by a later non-empty
                            // reload.
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void showError(ApiException e) {
                        // On failure the spinner stops and the message is shown. momentList and
                        // the adapter keep their previous contents.
                        super.showError(e);
                        if (mSwpView != null && mSwpView.isRefreshing()) {
                            mSwpView.setRefreshing(false);
                        }
                        AppUtils.showToastText("" + e.displayMessage);
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created with a Bundle holding
        // "type".
        type = getArguments().getInt("type");

    }
}
