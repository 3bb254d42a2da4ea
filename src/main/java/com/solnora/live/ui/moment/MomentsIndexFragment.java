/*
 * Shows one page of the moments feed inside the parent MomentsFragment pager. The page is a
 * pull-to-refresh list that loads moments from the server by a cursor, keeps like counts in step
 * with app-wide like events, and opens comments, gifts, profiles, topics, an action menu or the
 * detail screen from item taps. Set-up in loadData runs only for the page the pager is showing,
 * and only while no page has been received; it ends by posting a DispatchRunnable, which leads to
 * updateLayout and the first refreshMomentList. refreshMomentList resets the cursor lastDynamicId
 * and replaces the data, while onLoadMoreRequested appends from the cursor; both build their
 * requests through fetchMomentList. Page 0 also carries a topic header and follows country changes
 * from the event bus.
 */
package com.solnora.live.ui.moment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.MomentsAdapter;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.lxj.xpopup.impl.BottomListPopupView;

import app.moment.MomentActionCallback;
import app.moment.MomentLikeObserver2;
import app.moment.TopicHeaderObserver;

import app.util.AppGlobals;
import app.util.EventBus;
import app.util.RemarkNameMapper;
import app.util.ScrollToTopTask;

import app.dispatch.AppUtils;

import app.api.ApiClient;
import app.net.ApiException;
import app.net.BasePresenter;

import base.BaseActivity2;
import base.BaseFragment;

import app.model.ApiResponse;
import app.model.CountryEntry;
import app.model.DynamicItem;
import app.model.DynamicLikeState;
import app.model.DynamicListPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.DispatchRunnable;

import io.reactivex.Flowable;

import com.lxj.xpopup.core.PopupInfo;

public class MomentsIndexFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Page index 0 is the one with the topic header and the country filter.
     */
    public static final int DEFAULT_TYPE = 0;


    @BindView(R.id.recycler_moments)
    public RecyclerView mRecyclerMoments;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwpView;
    @BindView(R.id.view_temp)
    public View mViewTemp;

    public MomentsAdapter momentsAdapter;
    /**
     * Paging cursor sent as beginId: "0" after a refresh, then the id of the last item received.
     */
    public String lastDynamicId;
    /**
     * Result of the last successful refresh; while it is null, loadData still runs its set-up.
     */
    public DynamicListPage pageResult;
    public MomentTopicHeaderHolder topicHeaderHolder;
    /**
     * This page's index in the parent pager, read from the "type" argument; it also picks the list
     * endpoint in fetchMomentList.
     */
    public int type;
    /**
     * Country filter sent only by page 0; an empty code from a CountryEntry is stored as "".
     */
    public String countryCode = "";

    public MomentPopMsgView momentPopMsgView;
    public GiftStoreDialog giftStoreDialog;
    /**
     * Id of the moment that giftStoreDialog was built for; it is compared before the dialog is
     * reused.
     */
    private String giftStoreDynamicId;

    @Override
    public int getLayoutId() {
        return R.layout.dy;
    }

    @Override
    public void loadData() {
        // The parent pager's current item decides whether this page sets itself up now; with no
        // parent fragment, nothing is set up.
        MomentsFragment fragment = ((MomentsFragment) getParentFragment());
        int mCurrentPosition = 0;
        if (fragment != null && fragment.mViewPager != null) {
            mCurrentPosition = fragment.mViewPager.getCurrentItem();
        }
        if (fragment != null && pageResult == null && context != null && type == mCurrentPosition) {
            mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
            mSwpView.setOnRefreshListener(new com.google.android.exoplayer2.offline.MultiOwnerCallback(this));

            // The context must be a MainActivity, whose comment panel this page shares.
            momentPopMsgView = ((MainActivity) context).mMomentPopMsgView;
            mRecyclerMoments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            momentsAdapter = new MomentsAdapter(new ArrayList<>());
            momentsAdapter.setOnItemClickListener(this);
            // Load-more is bound to the recycler, which calls onLoadMoreRequested near the end of
            // the list.
            momentsAdapter.setOnLoadMoreListener(this, mRecyclerMoments);
            momentsAdapter.setOnItemChildClickListener(this);
            // Only page 0 gets the topic header and listens for country changes; a new country
            // restarts paging through refreshMomentList.
            if (type == 0) {
                topicHeaderHolder = new MomentTopicHeaderHolder((BaseActivity2) context);
                momentsAdapter.addHeaderView(topicHeaderHolder.view);
                addDisposable(EventBus.Holder.INSTANCE.subject
                        .ofType(CountryEntry.class)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<CountryEntry>() {
                            @Override
                            public void onNext(CountryEntry countryEntry) {
                                countryCode = countryEntry.countryCode;
                                if (TextUtils.isEmpty(countryCode)) {
                                    countryCode = "";
                                }
                                refreshMomentList();
                            }
                        }));
            }
            mRecyclerMoments.setAdapter(momentsAdapter);
            // Like events from elsewhere in the app update the matching item in place, so counts
            // stay in step without a reload.
            addDisposable(EventBus.Holder.INSTANCE.subject
                    .ofType(DynamicLikeState.class)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<DynamicLikeState>() {
                        @Override
                        public void onNext(DynamicLikeState event) {
                            JSON.toJSONString(event);
                            List<DynamicItem> items = momentsAdapter.getData();
                            for (int i = 0; i < items.size(); i++) {
                                DynamicItem moment = items.get(i);
                                // Ids are compared by their text, so separately parsed Strings
                                // with the same id still match.
                                if (!TextUtils.equals(moment.dynamicId, event.dynamicId))
                                    continue;
                                // The event's flag is copied into the item and then tested: a like
                                // adds one to the count and an unlike takes one away, so 5 becomes
                                // 6 or 4. Only the first matching item is changed.
                                if (moment.likeMySelf = event.likeMySelf) {
                                    moment.likeCount++;
                                } else {
                                    moment.likeCount--;
                                }
                                momentsAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }));
            // Posted to the view's queue, so the runnable runs after this set-up returns; it ends
            // in updateLayout, which loads the first page.
            mViewTemp.post(new DispatchRunnable(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments; type must be set before loadData
        // compares it with the pager position.
        type = getArguments().getInt("type");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final int viewId = view.getId();
        final DynamicItem moment = (DynamicItem) momentsAdapter.getItem(position);
        switch (viewId) {
            case R.id.layout_item_like: {
                // MomentLikeObserver2 handles the outcome of the like request, using the tapped
                // item.
                addDisposable(api
                        .likeDynamic(moment.dynamicId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new MomentLikeObserver2(this, context, moment)));
            }
            break;
            case R.id.layout_pinglun: {
                // 评论
                if (momentPopMsgView == null) {
                    // The panel is fetched lazily because loadData may not have run for this page
                    // yet.
                    momentPopMsgView = ((MainActivity) context).mMomentPopMsgView;
                }
                momentPopMsgView.setDynamicId(moment.dynamicId);
                momentPopMsgView.showPanel();
                momentPopMsgView.loadData(true);
                return;
            }
            case R.id.layout_item_gift: {
                if (moment == null) {
                    return;
                }
                String dynamicID = moment.dynamicId;
                // Gifts come from the local database; if none are cached, this tap only starts a
                // fetch and opens no dialog.
                List<AppGiftBean> allGiftBeans = DaoManager.getAllGift();
                if (allGiftBeans == null || allGiftBeans.size() == 0) {
                    addDisposable(api.fetchGifts());
                    return;
                }
                // The dialog is reused only while taps stay on the moment it was built for; a tap
                // on another moment builds a new dialog with a listener for that moment.
                if (giftStoreDialog != null && TextUtils.equals(giftStoreDynamicId, dynamicID)) {
                    giftStoreDialog.show();
                    return;
                }
                GiftStoreDialog.Builder builder = new GiftStoreDialog.Builder(context, allGiftBeans);
                builder.listener = new MomentsIndexGiftListener(this, dynamicID);
                // create() shows the new dialog, which is stored for later taps on this moment.
                GiftStoreDialog giftDialog = builder.create();
                giftStoreDialog = giftDialog;
                giftStoreDynamicId = dynamicID;
            }
            break;
            case R.id.ic_header: {
                HomepageActivity.startWithChat(context, moment.customerInfoDto.customerId, false);
            }
            break;
            case R.id.tx_topic_name: {
                TopicDetailActivity.start(context, moment.topicId);
            }
            break;
            case R.id.iv_more: {
                // The menu depends on the viewer: own posts get R.array.d, posts by followed
                // authors get R.array.b, and others get R.array.e. The callback receives the
                // ownership flag, the item and its position.
                boolean isSelfPublish = moment.customerInfoDto.customerId.equals(AppGlobals.accessId);
                String[] arr = isSelfPublish ? getResources().getStringArray(R.array.d) :
                        moment.followMySelf ?
                                getResources().getStringArray(R.array.b) :
                                getResources().getStringArray(R.array.e);
                PopupInfo popupConfig = new PopupInfo();
                MomentActionCallback callback = new MomentActionCallback(this, isSelfPublish, moment, position);
                BottomListPopupView popupView = new BottomListPopupView(context, 0, 0);
                popupView.title = "";
                popupView.data = arr;
                popupView.iconIds = null;
                popupView.checkedPosition = -1;
                popupView.selectListener = callback;
                popupView.popupInfo = popupConfig;
                popupView.show();
            }
            break;
            case R.id.iv_video: {
                // The detail screen receives the whole item, serialized as JSON under
                // "dynamicsEntity".
                Intent intent = new Intent(context, MomentDetailActivity.class);
                intent.putExtra("dynamicsEntity", JSON.toJSONString(moment));
                context.startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicItem moment = (DynamicItem) momentsAdapter.getItem(position);
        if (moment != null) {
            // 评论
            if (momentPopMsgView == null) {
                momentPopMsgView = ((MainActivity) context).mMomentPopMsgView;
            }
            momentPopMsgView.setDynamicId(moment.dynamicId);
            momentPopMsgView.showPanel();
            momentPopMsgView.loadData(true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        addDisposable(fetchMomentList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<DynamicListPage>() {
                    @Override
                    public void onNext(DynamicListPage result) {
                        if (result.lastPageType == 2 &&
                                result.dynamics != null && result.dynamics.size() > 0) {
                            MomentsIndexFragment.this.lastDynamicId = result.dynamics.get(result.dynamics.size() - 1).dynamicId;
                            momentsAdapter.addData(result.dynamics);
                            momentsAdapter.loadMoreComplete();
                        } else {
                            if (result.dynamics != null && result.dynamics.size() > 0) {
                                momentsAdapter.addData(result.dynamics);
                            }
                            momentsAdapter.loadMoreEnd();
                        }
                    }
                }));
    }


    /**
     * Builds the list request for this page from the cursor, without subscribing. Page 0 asks
     * "dynamic/list/all/oversea" and sends the country code; any other page asks
     * "dynamic/v2/list/like" without it. Both request 20 items, and the response passes through
     * RemarkNameMapper.REMARK_DYNAMICS before subscribers see it.
     */
    public final Flowable<ApiResponse<DynamicListPage>> fetchMomentList() {
        Flowable result = null;
        Integer pageSize = 20;
        if (type == 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("beginId", lastDynamicId);
            params.put("pageSize", pageSize);
            params.put("countryCode", countryCode);
            result = api.service.getDynamicList(
                    api.buildRequestBody("dynamic/list/all/oversea", AppGlobals.toJson2(params)));
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("beginId", lastDynamicId);
            params.put("pageSize", pageSize);
            result = api.service.getDynamicList(
                    api.buildRequestBody("dynamic/v2/list/like", AppGlobals.toJson2(params)));
        }
        return result.map(RemarkNameMapper.REMARK_DYNAMICS);
    }


    /**
     * Runs once DispatchRunnable has sized mViewTemp (it is posted at the end of set-up): applies
     * the new height, then loads the first page.
     */
    public void updateLayout() {
        // Setting the view's own layout params requests a new layout, so the changed height takes
        // effect.
        mViewTemp.setLayoutParams(mViewTemp.getLayoutParams());
        refreshMomentList();
    }

    /**
     * Reloads from the start: scrolls to the top, resets the cursor, shows the spinner and
     * replaces the list with the first page. Page 0 also reloads its topic header.
     */
    public void refreshMomentList() {
        if (mRecyclerMoments != null) {
            mRecyclerMoments.post(new ScrollToTopTask(mRecyclerMoments));
        }
        // "0" is the cursor for the first page, so a refresh never continues from an older cursor.
        lastDynamicId = "0";
        mSwpView.setRefreshing(true);

        addDisposable(fetchMomentList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<DynamicListPage>(context, true, false) {

                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        if (mSwpView != null && mSwpView.isRefreshing()) {
                            mSwpView.setRefreshing(false);
                        }
                        AppUtils.showToastText("" + e.displayMessage);
                    }

                    @Override
                    public void onNext(DynamicListPage result) {
                        if (mSwpView != null && mSwpView.isRefreshing()) {
                            mSwpView.setRefreshing(false);
                        }
                        // Storing the result also keeps loadData from running its set-up again.
                        pageResult = result;
                        // lastPageType 1 marks a single, final page: an empty one shows the empty
                        // view, and a non-empty one turns off further loading. An empty page ends
                        // paging too.
                        if (pageResult.lastPageType == 1 || pageResult.dynamics == null || pageResult.dynamics.size() == 0) {
                            if (pageResult.dynamics == null || pageResult.dynamics.size() == 0) {
                                View emptyView = View.inflate(context, R.layout.gt, null);
                                momentsAdapter.setEmptyView(emptyView);
                            } else {
                                momentsAdapter.setNewData(pageResult.dynamics);
                                momentsAdapter.loadMoreEnd();
                            }
                        } else {
                            // Any other page type with items: the last one is the cursor.
                            lastDynamicId = result.dynamics.get(result.dynamics.size() - 1).dynamicId;
                            momentsAdapter.setNewData(pageResult.dynamics);
                            momentsAdapter.loadMoreComplete();
                            // Re-enabled here, so a list that an earlier last page ended can page
                            // again.
                            momentsAdapter.setEnableLoadMore(true);
                        }
                    }
                }));


        // The header request is added to the disposables of the holder's activity rather than this
        // fragment's, and TopicHeaderObserver fills the header from it.
        if (type == 0) {
            MomentTopicHeaderHolder holder = topicHeaderHolder;
            BaseActivity2 headerActivity = holder.context;
            ApiClient headerApi = headerActivity.api;
            headerActivity.addDisposable(headerApi.service
                    .getTopicGroups(headerApi.buildRequestBody("dynamic/topic/home/recommend", ""))
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new TopicHeaderObserver(holder)));
        }
    }
}
