package com.solnora.live.ui.moment;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.MomentsAdapter;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.util.dialog.GiftStoreDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.DynamicItem;
import app.model.DynamicListPage;
import app.moment.MomentActionCallback;
import app.moment.TopicDetailDynamicsObserver;
import app.moment.TopicDetailHeaderObserver;
import app.moment.TopicDetailLikeObserver;
import app.net.BasePresenter;
import app.util.AppGlobals;
import base.BaseActivity2;

/**
 * One topic: its picture, name, description and moment count in the list header, then the
 * moments posted under it, newest first and paged by the last moment's id. The list items
 * answer like, comment, gift, author and menu taps as the main moment list does.
 */
public class TopicDetailActivity extends BaseActivity2 implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_top_bg)
    public ImageView mIvTopBg;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.moment_pop)
    public MomentPopMsgView mMomentPopMsgView;
    @BindView(R.id.recycler_moments)
    public RecyclerView mRecyclerMoments;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.layout_title)
    public FrameLayout mFrameTilte;

    /**
     * This comes from the "topicId" extra and is 0 when the activity is started without one. The
     * header and moment requests then go out for topic 0.
     */
    public int topicId;
    /**
     * Paging cursor: the id of the last moment shown, "0" for the first page.
     */
    public String lastDynamicId = "0";
    public TopicHeaderHolder headerHolder;
    public MomentsAdapter adapter;
    /**
     * This is the gift dialog opened last. It is dismissed before a new one replaces it, and again
     * by TopicDetailGiftListener after a gift is sent.
     */
    public GiftStoreDialog giftStoreDialog;

    /**
     * Opens the topic with this id.
     */
    public static void start(Context context, int topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initView() {
        // The topic picture runs under the status bar, so the screen keeps its own bar colours.
        transparentStatusBar = false;
        topicId = getIntent().getIntExtra("topicId", 0);
        headerHolder = new TopicHeaderHolder(this);
        // The white strip under the header shows only once there are moments below it.
        headerHolder.mTopWhite.setVisibility(View.GONE);
        mRecyclerMoments.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new MomentsAdapter(new ArrayList<>());
        adapter.addHeaderView(headerHolder.rootView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, mRecyclerMoments);
        mRecyclerMoments.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        // The header request and the first page of moments go out together, and neither waits for
        // the other.
        addDisposable(api.service.getBannerTopic(api.buildRequestBody("dynamic/topic/detail", AppGlobals.toJson2(params)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new TopicDetailHeaderObserver(this, activity)));
        loadMoments();
    }

    /**
     * Loads the first page of the topic's moments; TopicDetailDynamicsObserver fills the list and
     * keeps the cursor for the next page.
     */
    public final void loadMoments() {
        // Resetting the cursor makes a reload start again from the newest moment instead of going
        // on from an older one.
        lastDynamicId = "0";
        addDisposable(api.getTopicDynamicList(lastDynamicId, topicId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new TopicDetailDynamicsObserver(this)));
    }

    @Override
    public void onLoadMoreRequested() {
        // This goes on from lastDynamicId, as left by the first page's observer or by the previous
        // call here.
        addDisposable(api.getTopicDynamicList(lastDynamicId, topicId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<DynamicListPage>() {
                    @Override
                    public void onNext(DynamicListPage page) {
                        // lastPageType 2 means more pages remain; anything else, or an empty
                        // page, ends paging.
                        if (page.dynamics != null && page.dynamics.size() > 0) {
                            // The last item's id becomes the cursor. For example, a page ending in
                            // moment "812" makes the next request send "812".
                            lastDynamicId = page.dynamics.get(page.dynamics.size() - 1).dynamicId;
                            adapter.addData(page.dynamics);
                        }
                        if (page.lastPageType == 2 && page.dynamics != null && page.dynamics.size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The adapter shows its retry state. The cursor is unchanged, so a retry
                        // asks for the same page again.
                        adapter.loadMoreFail();
                    }
                }));
    }

    /**
     * A tap on a moment opens its comments.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        DynamicItem moment = (DynamicItem) adapter.getItem(position);
        if (moment != null) {
            showComments(moment);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        DynamicItem moment = (DynamicItem) adapter.getItem(position);
        if (moment == null) {
            return;
        }
        int viewId = view.getId();
        // Each child view id leads to one action. Ids not listed here do nothing.
        if (viewId == R.id.layout_item_like) {
            addDisposable(api.likeDynamic(moment.dynamicId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new TopicDetailLikeObserver(this, activity, moment)));
        } else if (viewId == R.id.layout_pinglun) {
            showComments(moment);
        } else if (viewId == R.id.layout_item_gift) {
            List<AppGiftBean> gifts = DaoManager.getAllGift();
            // Without stored gifts only the gift list is fetched; a later tap opens the dialog.
            if (gifts == null || gifts.size() == 0) {
                addDisposable(api.fetchGifts());
                return;
            }
            // Only one gift dialog stays open at a time. The previous one is dismissed before the
            // field takes the new one.
            if (giftStoreDialog != null) {
                giftStoreDialog.dismiss();
            }
            GiftStoreDialog.Builder builder = new GiftStoreDialog.Builder(activity, gifts);
            // The listener keeps the moment's id from when the dialog opened. The gift therefore
            // goes to this moment even if the list changes meanwhile.
            builder.listener = new TopicDetailGiftListener(this, moment.dynamicId);
            // create() shows the dialog.
            giftStoreDialog = builder.create();
        } else if (viewId == R.id.ic_header) {
            // customerInfoDto must be non-null for header and menu taps, or these branches throw.
            HomepageActivity.startWithChat(activity, moment.customerInfoDto.customerId, false);
        } else if (viewId == R.id.iv_more) {
            // Own moments can be deleted; others can be reported, (un)followed or blocked.
            boolean isSelf = moment.customerInfoDto.customerId.equals(AppGlobals.accessId);
            String[] items = isSelf ? getResources().getStringArray(R.array.d)
                    : moment.followMySelf ? getResources().getStringArray(R.array.b)
                    : getResources().getStringArray(R.array.e);
            // position goes along with the moment so the callback can act on that row.
            new XPopup.Builder(activity)
                    .asBottomList("", items, null, -1, new MomentActionCallback(this, isSelf, moment, position))
                    .show();
        } else if (viewId == R.id.iv_video) {
            Intent intent = new Intent(activity, MomentDetailActivity.class);
            // The whole moment is passed as fastjson text, so its fields must survive that
            // serialisation.
            intent.putExtra("dynamicsEntity", JSON.toJSONString(moment));
            startActivity(intent);
        }
    }

    public final void showComments(DynamicItem moment) {
        // The moment id is set before the panel opens and loads, so it shows this moment's
        // comments.
        mMomentPopMsgView.setDynamicId(moment.dynamicId);
        mMomentPopMsgView.showPanel();
        mMomentPopMsgView.loadData(true);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the comments panel first, then the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mMomentPopMsgView.getVisibility() != View.GONE) {
            mMomentPopMsgView.hidePanel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
