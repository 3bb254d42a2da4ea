/*
 * Shows the gift-sender ranking for one moment, identified by the "dynamicId" intent extra, as a
 * paged list plus a header row for the current user's own entry. initView sets up the RecyclerView
 * and adapter, then requests page 1. onLoadMoreRequested is triggered by the adapter and requests
 * the following pages using the shared pageNum counter. The send-gift button opens a gift store
 * dialog built from locally stored gifts, or starts a gift fetch when none are stored.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.MomentGiftRankAdapter;
import com.solnora.live.util.dialog.GiftStoreDialog;

import app.model.RankList;
import app.net.BasePresenter;
import base.BaseActivity2;
import com.solnora.live.util.easyglide.EasyGlide;

import java.util.ArrayList;
import java.util.List;

public class MomentGiftRankActivity extends BaseActivity2 implements BaseQuickAdapter.RequestLoadMoreListener {

    public static final int DEFAULT_RANK = 0;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recycler_gift)
    public RecyclerView mRecyclerGift;

    @BindView(R.id.iv_rank)
    public ImageView mIvRank;
    @BindView(R.id.tv_rank)
    public TextView mTvRank;

    @BindView(R.id.layout_rank)
    public FrameLayout mLayoutRank;
    @BindView(R.id.iv_header)
    public ImageView mIvHeader;

    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.iv_sex)
    public ImageView mIvSex;

    @BindView(R.id.item_tv_age)
    public TextView mItemTvAge;
    @BindView(R.id.layout_age_sex)
    public LinearLayout mLayoutAgeSex;

    @BindView(R.id.tv_country)
    public TextView mTvCountry;
    @BindView(R.id.tv_gift_count)
    public TextView mTvGiftCount;

    @BindView(R.id.tv_send_gift)
    public TextView mTvSendGift;

    public MomentGiftRankAdapter adapter;
    public GiftStoreDialog giftStoreDialog;
    public String dynamicId;
    /**
     * Holds the first page's response only; later pages are appended to the adapter without
     * replacing it.
     */
    public RankList rankData;
    /**
     * Next page to request, counted from 1. It advances only after a response arrives with at
     * least one item, so an empty or failed response makes the next request ask for the same page
     * again.
     */
    public int pageNum = 1;


    @Override
    public int getLayoutId() {
        return R.layout.cb;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.ub);
        dynamicId = getIntent().getStringExtra("dynamicId");

        mRecyclerGift.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new MomentGiftRankAdapter(new ArrayList<>());
        // Registering against the RecyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled near its end.
        adapter.setOnLoadMoreListener(this, mRecyclerGift);
        mRecyclerGift.setAdapter(adapter);


        // The page size is fixed at 10 here and in onLoadMoreRequested. pageNum is still 1 at this
        // point, so this call fetches the first page.
        activity.addDisposable(activity.api.getDynamicGiftRanking(dynamicId, pageNum, 10)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<RankList>() {
                    @Override
                    public void onNext(RankList o) {
                        RankList rankList = (RankList) o;
                        rankData = rankList;
                        // An empty first page shows the placeholder layout and leaves load-more
                        // off and pageNum at 1. A non-empty page replaces the adapter data, moves
                        // pageNum to 2 and turns load-more on.
                        if (rankList.list == null || rankList.list.size() == 0) {
                            View view = View.inflate(activity, R.layout.gt, null);
                            adapter.setEmptyView(view);
                        } else {
                            adapter.setNewData(rankData.list);
                            pageNum++;
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(true);
                        }

                        // The viewer's own row is filled whether or not the list is empty, so the
                        // response must carry myItem and its customerCommonViewDto. A sex value of
                        // "1" picks the first drawable of each pair; any other value picks the
                        // second.
                        boolean isMale = rankData.myItem.customerCommonViewDto.sex.equals("1");
                        EasyGlide.loadImage(activity, rankData.myItem.customerCommonViewDto.photo, mIvHeader, R.color.jl);
                        mTvCountry.setText(rankData.myItem.customerCommonViewDto.queryCountryDto.nationalFlagEmoji);
                        mLayoutAgeSex.setBackgroundResource(isMale ? R.drawable.tj : R.drawable.tl);
                        mItemTvAge.setText(rankData.myItem.customerCommonViewDto.age);
                        mIvSex.setImageResource(isMale ? R.drawable.kd : R.drawable.kc);
                        mTvGiftCount.setText(rankData.myItem.totalCoin);
                        mTvName.setText(rankData.myItem.customerCommonViewDto.nickName);
                        mTvRank.setText(rankData.myItem.rankNum);
                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.tv_send_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_gift:
                // Gifts are read from the local database. When none are stored, fetchGifts is
                // requested instead and no dialog opens on this tap.
                List<AppGiftBean> gift = DaoManager.getAllGift();
                if (gift != null && gift.size() != 0) {
                    // The dialog is built once and cached in giftStoreDialog; later taps reuse it
                    // through show().
                    if (giftStoreDialog != null)
                        giftStoreDialog.show();
                    else {
                        GiftStoreDialog.Builder builder = new GiftStoreDialog
                                .Builder(activity, gift);
                        // MultiOwnerCallback sends the chosen gift to this moment (MomentGiftRankObserver shows the
                        // result) and closes the dialog.
                        builder.listener = new com.google.android.exoplayer2.offline.MultiOwnerCallback(this);
                        giftStoreDialog = builder.create();
                    }
                } else {
                    activity.addDisposable(activity.api.fetchGifts());
                }
                break;
        }
    }

    /**
     * 查询动态打赏列表
     */
    @Override
    public void onLoadMoreRequested() {
        activity.addDisposable(activity.api.getDynamicGiftRanking(dynamicId, pageNum, 10)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<RankList>() {
                    @Override
                    public void onNext(RankList o) {
                        RankList rankList = (RankList) o;
                        // A non-empty page is appended and advances pageNum. An empty page calls
                        // loadMoreEnd, which marks the list as finished so the adapter stops
                        // requesting more pages.
                        if (rankList.list != null && rankList.list.size() > 0) {
                            adapter.addData(rankList.list);
                            adapter.loadMoreComplete();
                            pageNum++;
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                })
        );
    }
}
