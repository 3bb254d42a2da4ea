/*
 * Shows a slide-in panel for one moment that lists its gift givers and its comments, and lets the
 * user post a comment or a reply, open the gift dialog, or report a comment. A host sets the
 * moment id with setDynamicId before calling loadData, because every request here sends dynamicId.
 * loadData fetches the gift ranking first and asks for the first comment page only after that
 * succeeds. Later pages come from onLoadMoreRequested, which uses lastReviewId as the cursor.
 * Comment ids stored by saveReviewId under a per-user, per-moment preference key are removed from
 * pages by filterReviewed, and hiddenReviewCount lowers the shown total to match. hidePanel slides
 * the panel off screen, clears both lists and the loaded state, and resets the input hint.
 */
package com.solnora.live.ui.moment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.MomentCommentsAdapter;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.lxj.xpopup.impl.BottomListPopupView;

import base.BaseActivity2;
import app.moment.MomentPopMsgListener;
import app.moment.MomentPopMsgLoadObserver;
import com.solnora.live.util.easyglide.EasyGlide;
import app.moment.MomentReviewSelectListener;
import app.model.DynamicDetail;
import app.model.DynamicReview;
import app.model.DynamicReviewPage;
import app.model.MomentSpKey;
import app.model.RankList;
import app.net.ApiException;
import app.net.BasePresenter;
import com.lxj.xpopup.core.PopupInfo;
import app.dispatch.AppUtils;
import app.util.AppGlobals;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 动态评论
 */
public class MomentPopMsgView extends LinearLayout implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    public static final int defaultCount = 0;

    @BindView(R.id.recycler_msg_moment)
    public RecyclerView mRecyclerMsgMoment;
    @BindView(R.id.layout_sw)
    public SwipeRefreshLayout mLayoutSw;
    @BindView(R.id.view_temp)
    public View mViewTemp;
    @BindView(R.id.trend_edit)
    public EditText mTrendEdit;
    @BindView(R.id.trend_tv_send)
    public TextView mTrendTvSend;
    @BindView(R.id.tv_gift_count)
    public TextView mTvGiftCount;
    @BindView(R.id.recycler_gift)
    public RecyclerView mRecyclerGift;
    @BindView(R.id.tv_all_reviews)
    public TextView mTvAllReviews;
    @BindView(R.id.tv_gift_none_tips)
    public TextView mTvGiftNone;
    @BindView(R.id.layout_pop)
    public RelativeLayout mLayoutPop;

    /**
     * The comment being replied to. onItemChildClick sets it together with the reply hint, and the
     * send button reads it only while the hint still starts with the reply prefix.
     */
    public DynamicDetail.DynamicReviewItem replyTo;
    public MomentGiftPersonAdapter giftAdapter;
    public MomentCommentsAdapter commentsAdapter;
    public GiftStoreDialog giftDialog;
    public BaseActivity2 activity;
    /**
     * lastReviewId is the paging cursor: "0" asks for the first page, and afterwards it holds the
     * id of the last comment the server returned. totalReviews is the unfiltered total used by
     * updateReviewCount.
     */
    public String dynamicId, totalReviews, lastReviewId;
    /**
     * Counts the comments hidden by filterReviewed since the panel was last shown or hidden. Both
     * showPanel and hidePanel reset it to 0.
     */
    public int hiddenReviewCount;

    /**
     * Together with reviewData, marks the panel as loaded for loadData. hidePanel nulls both so
     * the next loadData(false) fetches again.
     */
    public RankList giftResult;
    public DynamicReviewPage reviewData;

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable edit) {
            // Caps input at 140 characters. For example, pasting 150 characters keeps the first
            // 140, shows a toast and puts the cursor at the end. The setText call fires this
            // watcher again, but the length is then 140, so it does not repeat.
            if (edit.length() > 140) {
                AppUtils.showToastRes(R.string.fd);
                String text = edit.toString().substring(0, 140);
                mTrendEdit.setText(text);
                mTrendEdit.setSelection(140);
            }
        }
    };

    public MomentPopMsgView(Context context) {
        super(context);
        initView(context);
    }

    public MomentPopMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MomentPopMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The panel must sit in a BaseActivity2, because the cast throws otherwise. The activity
        // supplies the api, the disposables and the strings used throughout.
        activity = (BaseActivity2) context;

        // The layout is inflated into this view before ButterKnife binds it, so every @BindView
        // field is non-null only after these two calls.
        inflate(context, R.layout.gv, this);
        ButterKnife.bind(this, this);

        mLayoutSw.setColorSchemeColors(getResources().getColor(R.color.b2));
        mLayoutSw.setOnRefreshListener(new MomentPopMsgListener(this, 1));

        // 评论
        mRecyclerMsgMoment.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        commentsAdapter = new MomentCommentsAdapter(new ArrayList<>());
        commentsAdapter.setOnItemChildClickListener(this);
        mRecyclerMsgMoment.setAdapter(commentsAdapter);

        // 礼物
        mRecyclerGift.setLayoutManager(new GridLayoutManager(activity, 5));
        giftAdapter = new MomentGiftPersonAdapter(new ArrayList<>());
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RankList.RankCustomer customer = ((RankList.RankEntry) giftAdapter.getItem(position)).customerCommonViewDto;
                if (customer != null) {
                    HomepageActivity.startWithChat(activity, customer.customerId, false);
                }
            }
        });
        mRecyclerGift.setAdapter(giftAdapter);

        // 评论输入框
        mTrendEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Each call restarts paging from lastReviewId "0" and shows the refresh spinner. The comment
     * request is nested inside the gift callback, so comments are requested only after the ranking
     * arrives. If the ranking fails, the spinner is stopped and no comment request is made.
     */
    public void loadData(boolean isRefresh) {
        // A non-refresh call is skipped once both the gift ranking and the first review page have
        // arrived and the panel has not been hidden since; pass true to force a reload.
        if (!isRefresh && giftResult != null && reviewData != null)
            return;

        lastReviewId = "0";
        mLayoutSw.setRefreshing(true);
        activity.addDisposable(
                activity.api.getDynamicGiftRanking(dynamicId, 1, 10)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BasePresenter<RankList>() {
                            @Override
                            public void onNext(RankList rankList) {
                                giftResult = rankList;
                                // A null or empty ranking shows the "no gifts" tip and clears the
                                // grid. Otherwise the grid is filled with the ranking list.
                                if (giftResult.list == null || giftResult.list.size() == 0) {
                                    mTvGiftNone.setVisibility(View.VISIBLE);
                                    giftAdapter.setNewData(new ArrayList<>());
                                } else {
                                    mTvGiftNone.setVisibility(View.GONE);
                                    giftAdapter.setNewData(giftResult.list);
                                }
                                mTvGiftCount.setText(activity.getString(R.string.nw, giftResult.totalCount, giftResult.peopleTotalCount));

                                // 发起第二个请求
                                activity.addDisposable(activity.api.getDynamicReviewList(dynamicId, lastReviewId, 18)
                                        .compose(RxUtil.rxSchedulerHelper())
                                        .compose(RxUtil.handleResult())
                                        .subscribeWith(new MomentPopMsgLoadObserver(MomentPopMsgView.this)));
                            }

                            @Override
                            public void showError(ApiException ex) {
                                super.showError(ex);
                                mLayoutSw.setRefreshing(false);
                            }
                        })
        );
    }

    /*  更新评论总数（减去已过滤的评论）. */
    public void updateReviewCount() {
        // hiddenReviewCount is the number of reviews hidden by filterReviewed; clamping at 0 keeps
        // the label from going negative, e.g. total "3" with 5 hidden shows 0. totalReviews must
        // hold an integer string, or parseInt throws.
        int count = Math.max(Integer.parseInt(totalReviews) - hiddenReviewCount, 0);
        mTvAllReviews.setText(activity.getString(R.string.ly, "" + count));
    }

    @OnClick({R.id.view_temp, R.id.iv_gift, R.id.tv_gift_count, R.id.trend_tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gift:
                // When no gifts are stored locally, a fetch is started and nothing opens, so the
                // user has to tap again once the gifts are stored. A dialog that already exists is
                // shown again rather than built a second time.
                List<AppGiftBean> giftBeans = DaoManager.getAllGift();
                if (giftBeans == null || giftBeans.size() == 0) {
                    activity.addDisposable(activity.api.fetchGifts());
                    return;
                }
                if (giftDialog != null) {
                    giftDialog.show();
                    return;
                }
                GiftStoreDialog.Builder builder = new GiftStoreDialog.Builder(activity, giftBeans);
                builder.listener = new MomentPopMsgListener(this, 0);
                giftDialog = builder.create();
                return;
            case R.id.tv_gift_count:
                // Opens the full gift ranking for this moment and passes it the id under the
                // "dynamicId" extra.
                Intent intent = new Intent(activity, MomentGiftRankActivity.class);
                intent.putExtra("dynamicId", dynamicId);
                activity.startActivity(intent);
                return;
            case R.id.view_temp:
                hidePanel();
                return;
            case R.id.trend_tv_send:
                // Text is trimmed, so input made only of spaces counts as empty and is not sent.
                String msgStr = mTrendEdit.getText().toString().trim();
                if (TextUtils.isEmpty(msgStr)) {
                    AppUtils.showToastRes(R.string.f6);
                    return;
                }

                DynamicReview review;
                String prefixHint = activity.getString(R.string.f7);
                // Reply mode is decided from the hint text. setDiscuss adds the reply prefix when
                // a comment is chosen, and hidePanel puts back the plain hint. With the prefix,
                // the review carries replyTo's reviewId as its parent; without it, the parent is
                // "0".
                if (mTrendEdit.getHint().toString().startsWith(prefixHint)) {
                    review = new DynamicReview(dynamicId, "0", replyTo.reviewId, 1, msgStr);
                } else {
                    review = new DynamicReview(dynamicId, "0", "0", 1, msgStr);
                }
                Log.d("MomentPopMsgView", "dynamicReviewDto = " + review);
                activity.addDisposable(activity.api.service.postNoResult(activity.api.buildPostBody("dynamic/v3/review/save", AppGlobals.toJson2(review)))
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BasePresenter<Object>(activity) {
                            @Override
                            public void onNext(Object o) {
                                // On success the input is cleared and a toast is shown, but the
                                // comment list is not refreshed here.
                                AppUtils.showToastRes(R.string.kl);
                                mTrendEdit.setText("");
                            }
                        }));
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter1, final View view, int position) {
        // The item is taken from the comment adapter at the clicked position. For scrolling, its
        // own position field is used instead of the adapter position.
        DynamicDetail.DynamicReviewItem followItem = (DynamicDetail.DynamicReviewItem) commentsAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_content:
            case R.id.iv_review:
                if (mRecyclerMsgMoment != null)
                    mRecyclerMsgMoment.smoothScrollToPosition(followItem.position);
                // The hint becomes the reply prefix plus the author's nickname, which puts the
                // send button into reply mode for replyTo.
                String tipStr = activity.getString(R.string.f7) + followItem.customerInfo.nickName;
                setDiscuss(tipStr);
                replyTo = followItem;
                break;
            case R.id.iv_header:
                HomepageActivity.startWithChat(activity, followItem.customerInfo.customerId, false);
                break;
            case R.id.iv_moment_report:
                // The option list depends on who wrote the comment: array d for the current user's
                // own comments and array c for everyone else's. The chosen option goes to
                // MomentReviewSelectListener together with the item and its adapter position.
                String[] stringArray = followItem.customerInfo.customerId.equals(AppGlobals.accessId)
                        ? getResources().getStringArray(R.array.d) : getResources().getStringArray(R.array.c);
                PopupInfo popupConfig = new PopupInfo();
                MomentReviewSelectListener selectListener = new MomentReviewSelectListener(this, followItem, position);
                BottomListPopupView popupView = new BottomListPopupView(activity, 0, 0);
                popupView.title = "";
                popupView.data = stringArray;
                popupView.iconIds = null;
                popupView.checkedPosition = -1;
                popupView.selectListener = selectListener;
                popupView.popupInfo = popupConfig;
                popupView.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next 18 comments after lastReviewId. An empty page ends loading.
        activity.addDisposable(activity.api.getDynamicReviewList(dynamicId, lastReviewId, 18)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<DynamicReviewPage>() {
                    @Override
                    public void onNext(DynamicReviewPage result) {
                        if (commentsAdapter != null) {
                            List<DynamicDetail.DynamicReviewItem> items = result.dynamicReviewDtos;
                            if (items.size() == 0) {
                                commentsAdapter.loadMoreEnd();
                            } else {
                                // The cursor is taken from the last comment returned, before
                                // filtering. This keeps paging moving forward even when
                                // filterReviewed removes that comment.
                                lastReviewId = items.get(items.size() - 1).reviewId;
                                filterReviewed(items);
                                commentsAdapter.addData(items);
                                commentsAdapter.loadMoreComplete();
                            }
                        }
                    }
                })
        );
    }

    /**
     * 移除已缓存 id 的评论，并更新评论总数
     */
    public void filterReviewed(List<DynamicDetail.DynamicReviewItem> reviewItems) {
        // Removes, in place, reviews whose id is stored under this user's key for the item's
        // moment, and raises hiddenReviewCount by one for each so the total label stays in step.
        Iterator<DynamicDetail.DynamicReviewItem> it = reviewItems.iterator();
        while (it.hasNext()) {
            DynamicDetail.DynamicReviewItem item = it.next();
            // Preferences are read and parsed again for each item. Items from the same moment
            // share one key, so they are checked against the same stored id list.
            String key = cacheKey(item);
            String str = AppPreferences.getInstance().getString(key, "");
            if (!TextUtils.isEmpty(str)) {
                List<String> cached = JSON.parseArray(str, String.class);
                // Each removal calls updateReviewCount right away. For example, with a total of
                // "20" and two matches, the label goes from 19 to 18.
                if (cached.contains(item.reviewId)) {
                    it.remove();
                    hiddenReviewCount++;
                    updateReviewCount();
                }
            }
        }
    }

    /**
     * Appends the comment's id to the JSON list stored under its moment's key, so filterReviewed
     * hides that comment on later loads. Ids are not checked for duplicates before they are added.
     */
    public final void saveReviewId(DynamicDetail.DynamicReviewItem item) {
        String key = cacheKey(item);
        String str = AppPreferences.getInstance().getString(key, "");
        List<String> reviewIds;
        if (TextUtils.isEmpty(str)) {
            reviewIds = new ArrayList<>();
        } else {
            reviewIds = JSON.parseArray(str, String.class);
        }
        reviewIds.add(item.reviewId);
        String reviewIdsStr = JSON.toJSONString(reviewIds);
        AppPreferences.getInstance().putString(key, reviewIdsStr);
    }

    /**
     * The key combines the current user's access id with the comment's moment id. A null item
     * gives "".
     */
    public String cacheKey(DynamicDetail.DynamicReviewItem item) {
        return item != null ? new MomentSpKey(AppGlobals.accessId, item.dynamicId).toString() : "";
    }

    public void hidePanel() {
        // Slides the panel down from y 0 to the screen height over 250 ms. On the frame where the
        // value reaches the screen height, both lists and the loaded markers are cleared and the
        // view is hidden, so the next loadData(false) fetches again.
        hiddenReviewCount = 0;
        final int screenHeight = app.util.AppUtils.getScreenHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(0, screenHeight);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (value == screenHeight) {
                    giftAdapter.setNewData(new ArrayList<>());
                    commentsAdapter.setNewData(new ArrayList<>());
                    giftResult = null;
                    reviewData = null;
                    setVisibility(GONE);
                }
                setY(value);
            }
        });
        animator.start();
        mTrendEdit.setHint(activity.getString(R.string.f6));
    }

    public void showPanel() {
        // Slides the panel up from the screen height to y 0. It becomes visible on the frame where
        // the animated value still equals the start value, which keeps it from showing at its old
        // position first.
        hiddenReviewCount = 0;
        final int screenHeight = app.util.AppUtils.getScreenHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(screenHeight, 0);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (value == screenHeight) {
                    setVisibility(VISIBLE);
                }
                setY(value);
            }
        });
        animator.start();
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDiscuss(String hint) {
        // Waits 300 ms before it sets the hint, focuses the input and asks for the soft keyboard.
        // An empty hint keeps the current one. If no view has focus, a new View is passed to
        // showSoftInput instead.
        mTrendEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(hint)) {
                    mTrendEdit.setHint(hint);
                }
                mTrendEdit.requestFocus();

                // 打开软键盘
                Activity activity = MomentPopMsgView.this.activity;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View view = activity.getCurrentFocus();
                    if (view == null) {
                        view = new View(activity);
                    }
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                }
            }
        }, 300);
    }

    /** 礼物适配器. */
    public class MomentGiftPersonAdapter extends BaseQuickAdapter<RankList.RankEntry, BaseViewHolder> {

        public MomentGiftPersonAdapter(List<RankList.RankEntry> data) {
            super(R.layout.fi, data);
        }

        @Override
        public void convert(BaseViewHolder helper, RankList.RankEntry item) {
            // Shows each giver's nickname and photo, with color jl as the placeholder while the
            // photo loads.
            helper.setText(R.id.tv_nickname, item.customerCommonViewDto.nickName);
            ImageView imageView = helper.getView(R.id.iv_header);
            EasyGlide.loadImage(mContext, item.customerCommonViewDto.photo, imageView, R.color.jl);
        }
    }
}
