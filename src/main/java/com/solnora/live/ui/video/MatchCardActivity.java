/*
 * Runs a screen with two switchable lists, a weekly card ranking and the user's invited users,
 * plus a button that opens an invite popup. initView builds each adapter over a list held in a
 * field, then requests ranking data and refills the weekly list in place. onClick swaps which list
 * and tab background is shown. It loads the invited list only the first time its tab opens while
 * that list is empty. It fetches share data on the first invite tap and keeps the link and text in
 * fields so later taps show the popup without a request.
 */
package com.solnora.live.ui.video;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.CardRankAdapter;
import com.solnora.live.ui.adapter.MyInvRankAdapter;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.util.dialog.InvShowPopView;
import com.solnora.live.util.dialog.InvTipsPopView;
import com.lxj.xpopup.core.BasePopupView;

import app.live.video.InvitedListSubscriber;
import app.model.CardUser;
import app.model.CustomerRegisterInfo;
import app.model.RankingInfo;
import app.model.ShareInfo;
import app.net.BasePresenter;
import app.util.BlackListRemarkMapper;
import app.util.StatusBarUtil;

import base.BaseActivity2;

import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.List;

public class MatchCardActivity extends BaseActivity2 {
    public static final int DEFAULT_POSITION = 0;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_title_sub)
    public TextView mTvTitleSub;
    @BindView(R.id.tv_inv_u)
    public TextView mTvInvU;
    @BindView(R.id.tv_my_card)
    public TextView mTvMyCard;
    @BindView(R.id.rcv_list_week)
    public RecyclerView mRcvListWeek;
    @BindView(R.id.rcv_list_inv)
    public RecyclerView mRcvListInv;
    @BindView(R.id.btn_week_rank)
    public Button mBtnWeekRank;
    @BindView(R.id.btn_my_inv)
    public Button mBtnMyInv;
    /**
     * Stays empty until a share-info request succeeds; the invite branch of onClick checks it to
     * decide between requesting and reusing.
     */
    public String shareUrl;
    public String shareCopywriter;
    @BindView(R.id.fl_top_container)
    public FrameLayout mFlTopContainer;

    /**
     * The same list object is handed to cardRankAdapter, so it must be cleared and refilled in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    public List<CardUser> cardRankList;
    public CardRankAdapter cardRankAdapter;
    /**
     * Shared with invRankAdapter in the same way; the my-invites tab sends its request only while
     * this list has size zero.
     */
    public List<CustomerRegisterInfo> invitedList;
    public MyInvRankAdapter invRankAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ao;
    }

    @Override
    public void initView() {
        transparentStatusBar = false;
        StatusBarUtil.applyTransparentStatusBar(activity, Color.TRANSPARENT, mFlTopContainer);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font_m.ttf");
        mTvTitle.setTypeface(typeface);
        mTvInvU.setTypeface(typeface);
        // Both lists must exist before the adapters are built, since each adapter is constructed
        // over its list.
        cardRankList = new ArrayList<>();
        invitedList = new ArrayList<>();
        //周榜列表
        mRcvListWeek.setLayoutManager(new LinearLayoutManager(activity));
        cardRankAdapter = new CardRankAdapter(cardRankList);
        mRcvListWeek.setAdapter(cardRankAdapter);
        //周榜点击事件
        cardRankAdapter.setOnItemClickListener((adapter, view, position) -> HomepageActivity.startWithChat(activity, cardRankAdapter.getItem(position).customerId, false));
        //我的邀请列表
        mRcvListInv.setLayoutManager(new LinearLayoutManager(activity));
        invRankAdapter = new MyInvRankAdapter(invitedList);
        mRcvListInv.setAdapter(invRankAdapter);
        invRankAdapter.setOnItemClickListener((adapter, view, position) -> HomepageActivity.startWithChat(activity, ((CustomerRegisterInfo) invRankAdapter.getItem(position)).customerId, false));
        //卡片张数和周榜数据
        addDisposable(api.service
                .getRankingInfo(api.buildRequestBody("ranking/videoMatchCardRanking",
                        ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(o -> {
                    // The card count is shown as the string resource's text with the number
                    // appended, e.g. the label followed by 3 for cardNum 3.
                    RankingInfo rankingInfo = (RankingInfo) o;
                    mTvMyCard.setText(getString(R.string.v0) + rankingInfo.cardNum);
                    // A null or empty rankingList leaves the current rows untouched, so a first
                    // load with no rankings keeps the list empty.
                    if (rankingInfo.rankingList != null && rankingInfo.rankingList.size() > 0) {
                        // Clear then addAll replaces the rows, and notifyDataSetChanged redraws
                        // the list for the new contents.
                        cardRankList.clear();
                        cardRankList.addAll(rankingInfo.rankingList);
                        cardRankAdapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace));
        //邀请按钮的动画
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.aa);
        mTvInvU.setAnimation(anim);


    }

    @OnClick({R.id.iv_return,
            R.id.iv_tips, R.id.tv_inv_u, R.id.btn_week_rank, R.id.btn_my_inv
    })
    public void onClick(View view) {
        // Each case matches one of the five view ids listed in the annotation above; any other id
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_tips:
                PopupInfo tipsConfig = new PopupInfo();
                BasePopupView tipsPopView = new InvTipsPopView(activity);
                tipsPopView.popupInfo = tipsConfig;
                tipsPopView.show();
                break;
            case R.id.tv_inv_u:   //点击邀请好友
                // If the request fails, shareUrl stays empty and the next tap asks again. If the
                // server returns an empty link, every tap asks again.
                if (TextUtils.isEmpty(shareUrl)) {
                    addDisposable(api.service.getShareInfo(api.buildRequestBody("app/oversea/getPosterInfo",
                            ""))
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<ShareInfo>(activity) {
                                @Override
                                public void onNext(ShareInfo o) {
                                    // shareUrl and shareCopywriter are stored before the popup is
                                    // built, so later taps take the else branch with the same
                                    // values.
                                    ShareInfo shareInfo = (ShareInfo) o;
                                    shareUrl = shareInfo.transferShareUrlMale;
                                    shareCopywriter = shareInfo.shareCopywriterMale;
                                    PopupInfo showConfig = new PopupInfo();
                                    BasePopupView showPopView = new InvShowPopView(activity, shareCopywriter, shareUrl);
                                    showPopView.popupInfo = showConfig;
                                    showPopView.show();
                                }
                            }));
                } else {
                    PopupInfo showConfig = new PopupInfo();
                    BasePopupView showPopView = new InvShowPopView(activity, shareCopywriter, shareUrl);
                    showPopView.popupInfo = showConfig;
                    showPopView.show();
                }
                break;
            // The two tab cases mirror each other: the chosen tab gets background m6 and is shown,
            // the other gets m7 and is hidden.
            case R.id.btn_week_rank:
                mRcvListWeek.setVisibility(View.VISIBLE);
                mRcvListInv.setVisibility(View.GONE);
                mBtnMyInv.setBackgroundResource(R.drawable.m7);
                mBtnWeekRank.setBackgroundResource(R.drawable.m6);
                break;
            case R.id.btn_my_inv:
                mBtnWeekRank.setBackgroundResource(R.drawable.m7);
                mBtnMyInv.setBackgroundResource(R.drawable.m6);
                mRcvListWeek.setVisibility(View.GONE);
                mRcvListInv.setVisibility(View.VISIBLE);
                // The request runs only while nothing has been loaded. If it returns no rows, each
                // later tap on this tab requests again.
                if (invitedList.size() == 0) {
                    addDisposable((io.reactivex.disposables.Disposable) api.service
                            .getInvitedList(api.buildRequestBody("app/getMyInvitedList",
                                    ""))
                            .map(BlackListRemarkMapper.INVITED_LIST)
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new InvitedListSubscriber(this)));
                }
                break;
            default:
                break;
        }
    }

}
