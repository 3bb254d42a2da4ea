/*
 * Fills and drives the profile-details tab of a user homepage. onCreate decodes a CustomerInfo2
 * from the fragment arguments. initView then wires scrolling, the review list and an EventBus
 * subscription, and calls refreshView to bind each section from homePageBean. refreshView mirrors
 * a few values into the host activity's first page, syncs the locally stored chat user, and starts
 * two requests whose results fill the beWatch and beLove rows later. The click handlers share
 * homePageBean and customerId, and toggleFollow rewrites homePageBean.relation so later icon
 * choices see the new value.
 */
package com.solnora.live.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.DynamicPhotoAdapter;
import app.me.callback.GiftGridAdapter;
import app.me.callback.GiftListAdapter;
import app.me.callback.HomepageClickListener;
import app.me.callback.HomepageGiftAdapter;
import app.me.callback.HomepageReviewObserver;
import app.me.callback.IntentFactory;
import app.me.callback.TagFlowAdapter;

import com.alibaba.fastjson.JSON;
import com.solnora.live.R;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.UserIMBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.HomeGiftAdapter;
import com.solnora.live.ui.adapter.VideoRateAdapter;
import com.solnora.live.ui.moment.CustomerMomentActivity;
import com.solnora.live.widget.ShapeRelativeLayout;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.EventBus;
import app.util.StatusBarUtil;
import app.util.TimeFormatter;

import app.model.ApiResponse;
import app.model.AudioInfo;
import app.model.CustomerInfo2;
import app.model.DynamicItem;
import app.model.ImUserInfo;
import app.model.PhotoCountItem;
import app.model.ReviewDetail;
import app.model.BeLoveResult;
import app.model.BeWatchResult;

import app.model2.FollowState;
import app.model2.ProfileUpdateEvent;

import app.net.BasePresenter;
import app.chat.message.ParamMapBuilder;
import app.ui.auth.TextViewUpdater;
import app.ui.misc.TextAppender;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.chat.message.NimUserInfoCache;
import app.me.callback.HomepageBannerClickListener;
import app.audio.AudioController;
import app.audio.AudioPlayer;
import app.audio.AudioPlayerManager;
import com.solnora.live.util.easyglide.EasyGlide;
import com.lxj.xpopup.core.PopupInfo;
import base.BaseFragment;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * api, context and addSubscription are inherited from BaseFragment; getLayoutId supplies the
 * layout whose views the BindView fields below name.
 */
public class HomepageInfoFragment extends BaseFragment {

    @BindView(R.id.layout_title_black)
    public FrameLayout mLayoutTitleBlack;

    @BindView(R.id.recycler_moments)
    public RecyclerView mRecyclerMoments;

    @BindView(R.id.recycler_visitor)
    public RecyclerView mRecyclerVisitor;

    @BindView(R.id.view_temp)
    public View mViewTemp;
    @BindView(R.id.bg_view)
    public View mBgView;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_customer_id)
    public TextView mTvCustomerId;
    @BindView(R.id.recycler_gift)
    public RecyclerView mRecyclerGift;
    @BindView(R.id.layout_age_sex)
    public LinearLayout mLayoutAgeSex;
    @BindView(R.id.item_tv_age)
    public TextView mItemTvAge;

    @BindView(R.id.iv_sex)
    public ImageView mIvSex;

    @BindView(R.id.mb_banner)
    public MZBannerView mBannerView;

    @BindView(R.id.tv_certify)
    public TextView mTvCertify;

    @BindView(R.id.tv_set_video)
    public TextView mTvSetVideo;

    @BindView(R.id.tv_set_voice)
    public TextView mTvSetAudio;

    @BindView(R.id.tv_fan_cnt)
    public TextView mTvFanCnt;//粉丝数量

    @BindView(R.id.iv_follow)
    public ImageView mIvFollow;//关注按钮
    @BindView(R.id.tv_country)
    public TextView mTvCountry;
    @BindView(R.id.tv_online)
    public TextView mTvOnline;
    @BindView(R.id.tv_follow_cnt)
    public TextView mTvFollowCnt;//关注数量
    @BindView(R.id.rl_audio_info)
    public ShapeRelativeLayout mRlAudioInfo;//语音区域
    @BindView(R.id.tv_audio_time)
    public TextView mTvAudioTime;//语音秒数
    @BindView(R.id.iv_audio_state)
    public ImageView mIvAudioState;//语音片段区域
    @BindView(R.id.tag_flowlayout)
    public TagFlowLayout mTagFlowLayout;//个性说明
    @BindView(R.id.tv_tag_tips)
    public TextView mTvTagTips;
    @BindView(R.id.recycler_guard_receive)
    public RecyclerView mRecyclerGuardReceive;//获得的守护（头像墙）
    @BindView(R.id.tv_guard_receive_none_tips)
    public TextView mTvGuardReceiveNoneTips;//没有人守护
    @BindView(R.id.iv_guard_receive_enter)
    public ImageView mIvGuardReceiveEnter;

    @BindView(R.id.recycler_biaobai_receive)
    public RecyclerView mRecyclerBiaobaiReceive;//获得的表白
    @BindView(R.id.tv_biaobai_receive_none_tips)
    public TextView mTvBiaobaiReceiveNoneTips;//没人表白
    @BindView(R.id.iv_biaobai_receive_enter)
    public ImageView mIvBiaobaiReceiveEnter;

    @BindView(R.id.ll_btn_container)
    public LinearLayout mLlBtnContainer;


    @BindView(R.id.tv_title_nickname)
    public TextView mTvTitleNickname;
    @BindView(R.id.iv_gift_enter)
    public ImageView mIvGiftEnter;
    @BindView(R.id.recycler_gift_send)
    public RecyclerView mRecyclerGiftSend;//送出的礼物
    @BindView(R.id.tv_gift_send_none_tips)
    public TextView mTvGiftSendNoneTips;//没有送出礼物
    @BindView(R.id.iv_gift_send_enter)
    public ImageView mIvGiftSendEnter;
    @BindView(R.id.tv_gift_none_tips)
    public TextView mTvGiftNoneTips;//没有收到礼物


    @BindView(R.id.iv_black_left_back)
    public ImageView mIvLeftBack;
    @BindView(R.id.tv_edit)
    public TextView mTvEdit;

    @BindView(R.id.iv_moments_enter)
    public ImageView mIvMomentsEnter;

    @BindView(R.id.iv_visitor_enter)
    public ImageView mIvVisitorEnter;

    @BindView(R.id.tv_moments_none_tips)
    public TextView mTvMomentsNoneTips;//没有动态

    @BindView(R.id.tv_visitor_none_tips)
    public TextView mTvVisitorNoneTips;//没有访客

    @BindView(R.id.iv_right_more)
    public ImageView mIvRightMore;

    @BindView(R.id.ll_profile)
    public LinearLayout mLlProfile;

    @BindView(R.id.tv_rc_call_cnt)
    public TextView mTvRcCallCnt; // 视频通话次数

    @BindView(R.id.layout_video_voice)
    public LinearLayout mLayoutVideoVoice;


    /**
     * Created lazily by playVoice through AudioPlayerManager.getInstance(), so it stays null until
     * the first play, which is why onPause checks it.
     */
    public AudioPlayerManager audioPlayer;
    /**
     * Decoded from the "homePageBean" argument in onCreate. refreshView reads its nested parts
     * directly, while toggleFollow, playVoice, showMoreMenu and the moments click check it for
     * null first.
     */
    public CustomerInfo2 homePageBean;
    /**
     * Id of the profile shown, read from the "customerId" argument; compared with
     * AppGlobals.accessId to detect the viewer's own page and sent with each request and launched
     * screen.
     */
    public String customerId;
    // 当前用户是否在线
    public boolean online;

    public static final int defaultIndex = 0;

    /**
     * Set in initView before refreshView runs, so the edit button and the set-voice and set-video
     * prompts can depend on it.
     */
    public boolean isOwnProfile;
    public InputConfirmPopupView inputPopup;

    /**
     * Host activity cast in initView; refreshView writes its nickname and reads its fragments, and
     * the back button drives its mViewPager.
     */
    public HomepageActivity activity;

    /**
     * Backing list handed to VideoRateAdapter; while it stays empty, each tap on the rate tab
     * requests the review list again.
     */
    public List<ReviewDetail> rateItems;
    public List<String> rateTags;
    public VideoRateAdapter rateAdapter;

    @BindView(R.id.tv_profile)
    public TextView mTvProfile;
    @BindView(R.id.view_profile_line)
    public View mViewProfileLine;
    @BindView(R.id.tv_rate)
    public TextView mTvRate;
    @BindView(R.id.view_rate_line)
    public View mViewRateLine;
    @BindView(R.id.rc_view_rate)
    public RecyclerView mRcViewRate;
    @BindView(R.id.ll_rate_container)
    public LinearLayout mLlRateContainer;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView mNestedScrollView;

    @BindView(R.id.tv_rate_avg)
    public TextView mTvRateAvg;

    @BindView(R.id.tv_ren_rate)
    public TextView mTvRenRate;

    @BindView(R.id.tv_rc_call)
    public TextView mTvRcCall;


    /**
     * Order matters here: activity and isOwnProfile are set before refreshView reads them, and the
     * review RecyclerView is configured after the page is bound.
     */
    @Override
    public void initView() {
        activity = (HomepageActivity) getActivity();
        // Every ProfileUpdateEvent posted on the shared subject opens the more menu, delivered on
        // the main thread so the popup can be built there.
        addSubscription(EventBus.Holder.INSTANCE.subject.ofType(ProfileUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<ProfileUpdateEvent>() {
            @Override
            public void onNext(ProfileUpdateEvent Result) {
                showMoreMenu();
            }
        }));
        // 查看的是自己的主页
        if (customerId.equals(AppGlobals.accessId)) {
            isOwnProfile = true;
        }
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // bar keeps its initial state while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 适配6.0及以上版本
            mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fades the dark title in with scrolling: scrollY 600 gives alpha 0.8, above
                    // 0.6, so the bar shows at 80% opacity; scrollY 300 gives 0.4 and hides it, so
                    // the switch point is 450 px.
                    float alpha = scrollY / 750f;
                    if (alpha > 0.6) {
                        mViewTemp.setBackgroundColor(getResources().getColor((R.color.ki)));
                        mViewTemp.setAlpha(alpha);
                        mLayoutTitleBlack.setVisibility(View.VISIBLE);
                        mLayoutTitleBlack.setAlpha(alpha);
                    } else {
                        // Below the threshold the bar is hidden outright and the placeholder takes
                        // the other color; its alpha keeps whatever value was last set.
                        mViewTemp.setBackgroundColor(getResources().getColor((R.color.jl)));
                        mLayoutTitleBlack.setVisibility(View.GONE);
                    }
                }
            });
        }
        refreshView();
        StatusBarUtil.applyStatusBarWithDarkText(activity, 0, null, true);
        mTvEdit.setVisibility(isOwnProfile ? View.VISIBLE : View.GONE);
        // 虚影占位可以占顶部位置
        ViewGroup.LayoutParams layoutParams = mViewTemp.getLayoutParams();
        // The placeholder is sized to the status bar height so the color it takes while scrolling
        // covers exactly that strip.
        layoutParams.height = app.net.AppUtils.getStatusBarHeight(context);
        mViewTemp.setLayoutParams(layoutParams);
        // The review list gets a fixed height of 70% of the screen, e.g. 1400 px on a 2000 px
        // screen; the cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mRcViewRate.getLayoutParams();
        layoutParams1.height = (int) (AppUtils.getScreenHeight() * 0.7f);
        mRcViewRate.setLayoutParams(layoutParams1);
        mRcViewRate.setLayoutManager(new LinearLayoutManager(context));
        rateItems = new ArrayList<>();
        // Tags come from one string resource split on commas, so a value "a,b,c" gives three tags
        // in that order.
        String[] rateTagsArray = getString(R.string.w_).split(",");
        rateTags = Arrays.asList(rateTagsArray);
        rateAdapter = new VideoRateAdapter(rateTags, rateItems);
        mRcViewRate.setAdapter(rateAdapter);
        // Item clicks and child clicks go to HomepageClickListener instances that differ only by
        // the integer argument.
        rateAdapter.setOnItemClickListener(new HomepageClickListener(this, 0));
        rateAdapter.setOnItemChildClickListener(new HomepageClickListener(this, 1));
    }

    /**
     * Chooses the request from relation: 1 or 4 leads to cancelFollow, any other value to
     * addFollow. On success it swaps the icon, rewrites relation to 0 or 1 and posts a FollowState
     * on the shared EventBus subject; icon and relation change only inside onNext.
     */
    public void toggleFollow() {
        if (homePageBean == null) {
            return;
        }
        if (1 == homePageBean.relation || 4 == homePageBean.relation) {
            //本账号关注了对方
            addSubscription(api.cancelFollow(AppGlobals.accessId, customerId)
                    .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<Object>(context) {
                        @Override
                        public void onNext(Object Result) {
                            mIvFollow.setImageResource(R.drawable.id);
                            // With relation back at 0, the next tap takes the follow branch.
                            homePageBean.relation = 0;
                            FollowState fs = new FollowState(false);
                            EventBus.Holder.INSTANCE.subject.onNext(fs);
                        }
                    }));
        } else {
            addSubscription(api.addFollow(AppGlobals.accessId, customerId)
                    .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<Object>(context) {
                        @Override
                        public void onNext(Object Result) {
                            mIvFollow.setImageResource(2131231163);
                            // This check runs before relation is set to 1, so it sees the relation
                            // held before following; the callCustomer response is ignored.
                            if (2 == homePageBean.relation && homePageBean.isAppStoreLoginChannel) {
                                // App Store 渠道登录的用户
                                addSubscription(api.callCustomer(customerId)
                                        .compose(RxUtil.rxSchedulerHelper())
                                        .subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                                            @Override
                                            public void onNext(ApiResponse<Object> Result) {
                                            }
                                        }));
                            }
                            // Now 1, so the next tap takes the unfollow branch and a later
                            // refreshView picks the followed icon.
                            homePageBean.relation = 1;
                            FollowState fs = new FollowState(true);
                            EventBus.Holder.INSTANCE.subject.onNext(fs);
                        }
                    }));
        }
    }

    /**
     * Works as a toggle: with nothing playing it starts the voice intro, otherwise it stops
     * playback and restores the idle icon and full length text. It does nothing when there is no
     * voice URL.
     */
    public void playVoice() {
        if (homePageBean == null || homePageBean.baseInfo == null || TextUtils.isEmpty(homePageBean.baseInfo.voiceDescriptionUrl)) {
            return;
        }
        if (audioPlayer == null) {
            audioPlayer = AudioPlayerManager.getInstance();
        }
        if (audioPlayer.isPlaying()) {
            if (mIvAudioState != null) {
                mIvAudioState.setImageResource(R.drawable.ol);
                // The label is reset to the full length because updatePlayingProgress had
                // overwritten it with the current position.
                TextViewUpdater.appendAndSetText(new StringBuilder(), homePageBean.baseInfo.voiceDescriptionSecond, "'", mTvAudioTime);
            }
            audioPlayer.stop();
            return;
        }

        // The duration is passed as voiceDescriptionSecond × 1000, so a 12 second intro becomes
        // 12000. Each callback null-checks the views because it may fire after they are gone.
        audioPlayer.play(100, new AudioInfo(homePageBean.baseInfo.voiceDescriptionUrl, "", homePageBean.baseInfo.voiceDescriptionSecond * 1000), new AudioPlayer.PlayerCallback() {

            @Override
            public void onAudioControllerReady(AudioController controller) {
                if (mIvAudioState != null) {
                    mIvAudioState.setImageResource(R.drawable.om);
                }
            }

            @Override
            public void onEndPlay(AudioController controller) {
                if (mIvAudioState != null) {
                    mIvAudioState.setImageResource(R.drawable.ol);
                    TextViewUpdater.appendAndSetText(new StringBuilder(), homePageBean.baseInfo.voiceDescriptionSecond, "'", mTvAudioTime);
                }
            }

            @Override
            public void updatePlayingProgress(AudioController controller, long position) {
                if (mTvAudioTime != null) {
                    // Shows the position in seconds with one decimal: 2345 becomes 2345 / 100 = 23
                    // by integer division, then 23 / 10f = 2.3, displayed as 2.3'.
                    mTvAudioTime.setText((position / 100 / 10f) + "\'");
                }
            }
        });
    }

    /**
     * Binds every section of the page from homePageBean and then starts two requests; it requires
     * baseInfo, photoUrls, sexType, giftInfo and dynamicListDto to be present, since it
     * dereferences them without checks.
     */
    public final void refreshView() {

        homePageBean = this.homePageBean;
        // A missing image list becomes an empty one so the avatar can be inserted at index 0
        // below.
        if (homePageBean.baseInfo.photoUrls.imgUrls == null) {
            homePageBean.baseInfo.photoUrls.imgUrls = new ArrayList<>();
        }

        // 设置昵称
        if (activity != null) {
            activity.nickname = homePageBean.baseInfo.nickName;
            // Mirrors name, gender art, avatar and follow visibility into the host's first page,
            // only when it is a HomepageVideoFragment whose views are already bound.
            if (activity.fragments != null && activity.fragments.size() > 0) {
                Fragment fragment = activity.fragments.get(0);
                if (fragment instanceof HomepageVideoFragment) {
                    HomepageVideoFragment videoFragment = (HomepageVideoFragment) fragment;
                    if (videoFragment.mTvNickname == null) {
                    } else {
                        // sexType "1" picks the male icon and background; any other value, null
                        // included, picks the other pair.
                        boolean isMale = "1".equals(homePageBean.baseInfo.sexType);
                        videoFragment.mTvNickname.setText(homePageBean.baseInfo.nickName);
                        videoFragment.mIvSex.setImageResource(isMale ? R.drawable.kd : R.drawable.kc);
                        videoFragment.mLayoutAgeSex.setBackgroundResource(isMale ? R.drawable.tj : R.drawable.tl);
                        EasyGlide.loadImage(videoFragment.context, AppUtils.toThumbnailUrl(homePageBean.baseInfo.headUrl), videoFragment.mIvHeader, R.color.jl);
                        // That fragment's own homePage.relation decides here: 1, 4 and 3 hide its
                        // add-follow button, any other value shows it.
                        if (1 == videoFragment.homePage.relation || 4 == videoFragment.homePage.relation) {
                            videoFragment.mIvAddFollow.setVisibility(View.GONE);
                        } else if (3 == videoFragment.homePage.relation) {
                            videoFragment.mIvAddFollow.setVisibility(View.GONE);
                        } else {
                            videoFragment.mIvAddFollow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // 加入头像后一起显示
        homePageBean.baseInfo.photoUrls.imgUrls.add(0, homePageBean.baseInfo.headUrl);
        // 轮播图设置
        mBannerView.setBannerPageClickListener(new HomepageBannerClickListener(this, homePageBean));
        // The avatar inserted just before becomes the first banner page, followed by the profile
        // photos.
        mBannerView.setPages(homePageBean.baseInfo.photoUrls.imgUrls, new HomepageClickListener(this, 3));
        mBannerView.start();

        mTvCertify.setVisibility(homePageBean.baseInfo.anchorType ? View.VISIBLE : View.GONE);

        mTvNickname.setText(homePageBean.baseInfo.nickName);
        mTvTitleNickname.setText(homePageBean.baseInfo.nickName);
        if (homePageBean.baseInfo.sexType.equals("1")) { // 男性
            mLlBtnContainer.setVisibility(View.GONE);
        } else { // 女性
            mLlBtnContainer.setVisibility(View.VISIBLE);
        }
        boolean isMale = homePageBean.baseInfo.sexType.equals("1");
        mLayoutAgeSex.setBackgroundResource(isMale ? R.drawable.tj : R.drawable.tl);
        mIvSex.setImageResource(isMale ? R.drawable.kd : R.drawable.kc);

        // Age gets an empty suffix, and the ID label reads "ID:" followed by customerId.
        TextViewUpdater.appendAndSetText(new StringBuilder(), homePageBean.baseInfo.age, "", mItemTvAge);
        TextAppender.appendAndShow(new StringBuilder("ID:"), customerId, mTvCustomerId);
        mTvFanCnt.setText(homePageBean.fanCount);
        mTvFollowCnt.setText(homePageBean.followCount);
        // The call count row is only filled for non-male profiles whose thirdCustomerTypeText is
        // exactly "solnora".
        if (!isMale && "solnora".equals(homePageBean.baseInfo.thirdCustomerTypeText)) {
            mTvRcCall.setText(getString(R.string.wd));
            mTvRcCallCnt.setText(new StringBuilder(" ").append(homePageBean.baseInfo.videoCount).toString());
        }
        // 自己本身的话...把关注按钮给去掉
        if (customerId.equals(AppGlobals.accessId)) {
            // On the viewer's own page the follow icon is hidden; otherwise relation 1 or 4 shows
            // the followed image, 3 hides it, and other values show the follow image.
            mIvFollow.setVisibility(View.GONE);
        } else {
            if (1 == homePageBean.relation || 4 == homePageBean.relation) {
                mIvFollow.setImageResource(2131231163);
            } else if (3 == homePageBean.relation) {
                mIvFollow.setVisibility(View.GONE);
            } else {
                mIvFollow.setImageResource(R.drawable.id);
            }

        }
        // Without a country the label is hidden; China, in Chinese or English, leaves it visible
        // with empty text; other countries show the flag emoji, a space and the name.
        if (homePageBean.baseInfo.queryCountryDto == null || TextUtils.isEmpty(homePageBean.baseInfo.queryCountryDto.country)) {
            mTvCountry.setVisibility(View.GONE);
        } else {
            if ("中国".equals(homePageBean.baseInfo.queryCountryDto.country) || "China".equals(homePageBean.baseInfo.queryCountryDto.country)) {
                mTvCountry.setText("");
            } else {
                TextAppender.appendAndShow(new StringBuilder().append(homePageBean.baseInfo.queryCountryDto.nationalFlagEmoji).append(" "), homePageBean.baseInfo.queryCountryDto.country, mTvCountry);
            }
        }
        online = homePageBean.onlineType;
        mTvOnline.setText(online ? R.string.hd : R.string.hf);
        mTvOnline.setBackgroundResource(online ? R.drawable.tr : R.drawable.ts);

        //照片传参
        List<String> photoList = new ArrayList<>();
        if (homePageBean.baseInfo.photoUrls != null && homePageBean.baseInfo.photoUrls.imgUrls != null) {
            photoList.addAll(homePageBean.baseInfo.photoUrls.imgUrls);
        }
        final List<String> photoList2 = new ArrayList<>();
        for (int index = 0; index < photoList.size(); index++) {
            photoList2.add(photoList.get(index));
        }

        // 个性说明
        if (homePageBean.baseInfo.chatTheme != null && homePageBean.baseInfo.chatTheme.chatTheme != null && homePageBean.baseInfo.chatTheme.chatTheme.size() > 0) {
            // Tags replace the hint only when the chat-theme list is non-empty; a null at either
            // level or an empty list shows the hint.
            mTagFlowLayout.setAdapter(new TagFlowAdapter(this, homePageBean.baseInfo.chatTheme.chatTheme));
            mTvTagTips.setVisibility(View.GONE);
        } else {
            mTvTagTips.setVisibility(View.VISIBLE);
        }

        // 收到的礼物
        if (homePageBean.giftInfo.receiveGiftCount > 0) {
            // The count fields, not the list sizes, decide between a horizontal gift list and the
            // empty hint.
            mTvGiftNoneTips.setVisibility(View.GONE);
            mRecyclerGift.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            HomeGiftAdapter homeGiftAdapter = new HomeGiftAdapter(homePageBean.giftInfo.receiveGifts);
            mRecyclerGift.setAdapter(homeGiftAdapter);
        } else {
            mTvGiftNoneTips.setVisibility(View.VISIBLE);
            mTvGiftNoneTips.setText(R.string.qq);
        }
        // 送出的礼物
        if (homePageBean.giftInfo.sendGiftCount > 0) {
            mTvGiftSendNoneTips.setVisibility(View.GONE);
            mRecyclerGiftSend.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            HomeGiftAdapter homeGiftAdapter = new HomeGiftAdapter(homePageBean.giftInfo.sendGift);
            mRecyclerGiftSend.setAdapter(homeGiftAdapter);
        } else {
            mTvGiftSendNoneTips.setVisibility(View.VISIBLE);
            mTvGiftSendNoneTips.setText(R.string.xs);
        }
        // 访客列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerVisitor.setLayoutManager(linearLayoutManager);
        // Only a null visitList falls back to an empty list; its imgUrls is passed to the adapter
        // as it is.
        List list = null;
        if (homePageBean.visitList != null) {
            list = homePageBean.visitList.imgUrls;
        } else {
            list = new ArrayList<>();
        }
        HomepageGiftAdapter visitorAdapter = new HomepageGiftAdapter(this, R.layout.gh, list);
        mRecyclerVisitor.setAdapter(visitorAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerMoments.setLayoutManager(linearLayoutManager2);
        List<DynamicItem> list2 = new ArrayList<>();
        // Keeps only the first four moments: with six dynamics, indices 0 to 3 are copied and 4
        // and 5 are skipped.
        for (int index = 0; index < homePageBean.dynamicListDto.dynamics.size(); index++) {
            if (index < 4) {
                list2.add((DynamicItem) homePageBean.dynamicListDto.dynamics.get(index));
            }
        }
        // With no moments the hint shows and the RecyclerView is left without an adapter.
        if (list2.size() == 0) {
            mTvMomentsNoneTips.setVisibility(View.VISIBLE);
        } else {
            DynamicPhotoAdapter momentAdapter = new DynamicPhotoAdapter(this, R.layout.fc, list2);
            mRecyclerMoments.setAdapter(momentAdapter);
        }
        // The stored chat user is refreshed only when a record exists, both photo URLs are
        // non-empty and they differ; the same data is then put into NimUserInfoCache.
        UserIMBean userIMBean = DaoManager.getUser(customerId);
        if (userIMBean != null && !TextUtils.isEmpty(userIMBean.photo) && !TextUtils.isEmpty(homePageBean.baseInfo.headUrl) && !userIMBean.photo.equals(homePageBean.baseInfo.headUrl)) {
            // Age is converted to a string with an empty suffix before storing.
            UserIMBean userIMBean2 = new UserIMBean(customerId, homePageBean.baseInfo.headUrl, homePageBean.baseInfo.nickName, homePageBean.baseInfo.sexType, TimeFormatter.appendTo(new StringBuilder(), homePageBean.baseInfo.age, ""));
            DaoManager.userUpdate(userIMBean2);
            ImUserInfo imUserInfo = new ImUserInfo(userIMBean2.customerId, userIMBean2.nickName, userIMBean2.photo, userIMBean2.sex, userIMBean2.age);
            NimUserInfoCache.CacheHolder.INSTANCE.put(imUserInfo, true);
        }
        // 语音区域显示
        if (!TextUtils.isEmpty(homePageBean.baseInfo.voiceDescriptionUrl)) {
            // The voice row shows the length as seconds followed by an apostrophe, e.g. 12'.
            mRlAudioInfo.setVisibility(View.VISIBLE);
            TextViewUpdater.appendAndSetText(new StringBuilder(), homePageBean.baseInfo.voiceDescriptionSecond, "'", mTvAudioTime);
        } else {
            // 是主播 + 是本人的情况下，显示未设置语音
            if (isOwnProfile && homePageBean.baseInfo.anchorType) {
                // Without a voice intro, only an anchor viewing their own page sees the prompt to
                // record one.
                mTvSetAudio.setVisibility(View.VISIBLE);
            }
        }
        // 是主播 + 是本人的情况下，显示上传视频介绍
        if (isOwnProfile && homePageBean.baseInfo.anchorType && TextUtils.isEmpty(homePageBean.baseInfo.headVideoUrl)) {
            // The upload-video prompt likewise needs the own page, anchorType and an empty
            // headVideoUrl.
            mTvSetVideo.setVisibility(View.VISIBLE);
        }
        // Guard data is not part of homePageBean; it arrives after refreshView returns, and only
        // the first four entries, each a photo with its watchNum, are shown.
        addSubscription(api.getBeWatchList(customerId, 0, 0).
                compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<BeWatchResult>() {
                    @Override
                    public void onNext(BeWatchResult result) {
                        Resources resources = context.getResources();
                        // 没有获得守护
                        if (result.beWatchDtoList == null || result.beWatchDtoList.size() == 0) {
                            mTvGuardReceiveNoneTips.setText(resources.getString(R.string.qc));
                            mTvGuardReceiveNoneTips.setVisibility(View.VISIBLE);

                        } else {
                            mTvGuardReceiveNoneTips.setVisibility(View.GONE);
                            List<PhotoCountItem> dataList = new ArrayList<>();
                            for (int index = 0; index < result.beWatchDtoList.size(); index++) {
                                if (index < 4) {
                                    dataList.add(new PhotoCountItem(result.beWatchDtoList.get(index).customerCommonViewDto.photo, result.beWatchDtoList.get(index).watchNum));
                                }
                            }
                            mRecyclerGuardReceive.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                            GiftGridAdapter giftGridAdapter = new GiftGridAdapter(HomepageInfoFragment.this, R.layout.ev, dataList);
                            mRecyclerGuardReceive.setAdapter(giftGridAdapter);

                        }
                    }
                }));

        // 收到的表白
        addSubscription(api.getBeLoveList(customerId, 0, 0).
                compose(RxUtil.rxSchedulerHelper()).
                compose(RxUtil.handleResult()).
                subscribeWith(new BasePresenter<BeLoveResult>() {
                    @Override
                    public void onNext(BeLoveResult Result) {
                        // Same shape as the guard request, with loveNum and GiftListAdapter; both
                        // rows use the same item layout and the same four-entry limit.
                        Resources resources = context.getResources();
                        // 没有收到表白
                        if (Result.beLoveDtoList == null || Result.beLoveDtoList.size() == 0) {
                            mTvBiaobaiReceiveNoneTips.setText(resources.getString(R.string.mj));
                            mTvBiaobaiReceiveNoneTips.setVisibility(View.VISIBLE);
                        } else {
                            mTvBiaobaiReceiveNoneTips.setVisibility(View.GONE);
                            List<PhotoCountItem> dataList = new ArrayList<>();
                            for (int index = 0; index < Result.beLoveDtoList.size(); index++) {
                                if (index < 4) {
                                    dataList.add(new PhotoCountItem(Result.beLoveDtoList.get(index).customerCommonViewDto.photo, Result.beLoveDtoList.get(index).loveNum));
                                }
                            }
                            mRecyclerBiaobaiReceive.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                            GiftListAdapter giftListAdapter = new GiftListAdapter(HomepageInfoFragment.this, R.layout.ev, dataList);
                            mRecyclerBiaobaiReceive.setAdapter(giftListAdapter);
                        }
                    }
                }));
    }

    /**
     * Opens a bottom list whose entries come from one of two string arrays, chosen by whether
     * relation is 3, and hands the selection to a HomepageClickListener. With no bean it calls
     * refreshView instead.
     */
    public void showMoreMenu() {
        if (homePageBean == null) {
            refreshView();
            return;
        }
        String[] menuTitleStringArray = null;
        if (3 == homePageBean.relation) {
            menuTitleStringArray = getResources().getStringArray(R.array.w);
        } else {
            menuTitleStringArray = getResources().getStringArray(R.array.v);
        }
        BottomListPopupView popupView = new BottomListPopupView(context, 0, 0);
        popupView.title = "";
        popupView.data = menuTitleStringArray;
        popupView.iconIds = null;
        // -1 leaves no entry marked as checked.
        popupView.checkedPosition = -1;
        popupView.selectListener = new HomepageClickListener(this, 2);
        popupView.popupInfo = new PopupInfo();
        popupView.show();
    }

    /**
     * Handles taps on the header, tabs and action views; tv_edit, tv_set_video and tv_set_voice
     * all open EditActivity.
     */
    @OnClick({R.id.iv_add_follow, R.id.tv_set_video, R.id.tv_set_voice, R.id.tv_edit, R.id.iv_left_back, R.id.view_gift_click, R.id.tv_rate, R.id.tv_profile, R.id.rl_audio_info, R.id.iv_right_more, R.id.tv_customer_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_id:
                // Copies customerId to the clipboard under the label "id_code" and confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("id_code", customerId);
                cmb.setPrimaryClip(clipData);
                app.dispatch.AppUtils.showToastRes(R.string.qk);
                break;
            case R.id.iv_add_follow:
                toggleFollow();
                break;
            case R.id.rl_audio_info:
                playVoice();
                break;
            case R.id.tv_edit:
            case R.id.tv_set_video:
            case R.id.tv_set_voice:
                startActivity(new Intent(context, EditActivity.class));
                break;
            // The two tab cases mirror each other: each shows its own content and underline, hides
            // the other's, and swaps the two text colors.
            case R.id.tv_profile:
                mLlProfile.setVisibility(View.VISIBLE);
                mLlRateContainer.setVisibility(View.GONE);
                mRcViewRate.setVisibility(View.GONE);
                mTvProfile.setTextColor(getResources().getColor(R.color.ed));
                mTvRate.setTextColor(getResources().getColor(R.color.jd));
                mViewProfileLine.setVisibility(View.VISIBLE);
                mViewRateLine.setVisibility(View.GONE);
                break;
            case R.id.tv_rate:
                mRcViewRate.setVisibility(View.VISIBLE);
                mLlRateContainer.setVisibility(View.VISIBLE);
                mLlProfile.setVisibility(View.GONE);
                mTvRate.setTextColor(getResources().getColor(R.color.ed));
                mTvProfile.setTextColor(getResources().getColor(R.color.jd));
                mViewRateLine.setVisibility(View.VISIBLE);
                mViewProfileLine.setVisibility(View.GONE);
                // Scrolls to the bottom so the just-shown review list comes into view.
                mNestedScrollView.fullScroll(View.FOCUS_DOWN);

                // 获取评论数据
                if (rateItems.size() == 0) {
                    // Reviews are fetched with a request body built for "video/review/list"
                    // carrying beReviewCustomerId set to customerId; HomepageReviewObserver
                    // receives the result.
                    HashMap map = ParamMapBuilder.buildParams(api, "beReviewCustomerId", customerId);
                    addSubscription(api.service.getReviewSummary(api.buildRequestBody("video/review/list", AppGlobals.getGson().toJson(map)))
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new HomepageReviewObserver(this)));
                }
                break;
            case R.id.iv_left_back:
                if (activity != null) {
                    // Back from any pager page other than the first animates to page 0; only from
                    // page 0 does it close the activity.
                    if (activity.mViewPager.getCurrentItem() == 0) {
                        activity.finish();
                    } else {
                        activity.mViewPager.setCurrentItem(0, true);
                    }
                }
                break;
            case R.id.iv_right_more:
                showMoreMenu();
                break;
            case R.id.view_gift_click:
                // HomeGiftActivity is opened with sendGift false here and true from
                // view_gift_send_click, both keyed by customerId.
                Intent giftIntent = IntentFactory.newIntent(context, HomeGiftActivity.class, "customerId", customerId);
                giftIntent.putExtra("sendGift", false);
                context.startActivity(giftIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dw;
    }

    /**
     * Entry points from the list sections to their full screens, each keyed by the shown
     * customerId.
     */
    @OnClick({R.id.view_visitor_click, R.id.view_moments_click, R.id.view_gift_send_click, R.id.view_guard_receive_click, R.id.view_biaobai_receive_click})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.view_gift_send_click:
                // 点击送的礼物
                Intent sendIntent = IntentFactory.newIntent(context, HomeGiftActivity.class, "customerId", customerId);
                sendIntent.putExtra("sendGift", true);
                context.startActivity(sendIntent);
                break;
            case R.id.view_guard_receive_click:
                // 点击收到的守护
                LoveGuardActivity.start(context, customerId, true);
                break;
            case R.id.view_visitor_click:
                Intent intent = new Intent(context, VisitorActivity.class);
                // VisitorActivity takes the id under "targetId" rather than "customerId".
                intent.putExtra("targetId", customerId);
                startActivity(intent);
                break;
            case R.id.view_moments_click:
                // The moments screen gets baseInfo serialized with fastjson, so the tap does
                // nothing unless both homePageBean and baseInfo exist.
                if (homePageBean != null) {
                    if (homePageBean.baseInfo != null) {
                        Intent momentIntent = IntentFactory.newIntent(context, CustomerMomentActivity.class, "customerId", customerId);
                        momentIntent.putExtra("baseInfo", JSON.toJSONString(homePageBean.baseInfo));
                        context.startActivity(momentIntent);
                    }
                }
                break;
            case R.id.view_biaobai_receive_click:
                // 点击收到的表白
                LoveGuardActivity.start(context, customerId, false);
                break;
            default:
                break;
        }
    }

    /**
     * Banner page holder: createView inflates one page and keeps its ImageView, and onBind loads
     * that page's data into it; data must be a String because onBind casts it.
     */
    public class BannerImageHolder implements MZViewHolder {

        public ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.fd, null);
            imageView = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Object data) {
            EasyGlide.loadImage(context, (String) data, imageView);
        }
    }


    /**
     * initView and refreshView depend on the two values read here; the arguments Bundle must carry
     * a "homePageBean" JSON string and a "customerId".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        String beanStr = extras.getString("homePageBean");
        customerId = extras.getString("customerId");
        /*从json中解析出主页数据，并存储到homePageBean*/
        homePageBean = JSON.parseObject(beanStr, CustomerInfo2.class);
    }

    /**
     * Stops voice playback when the fragment pauses; if nothing was ever played, audioPlayer is
     * still null and this does nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }
}
