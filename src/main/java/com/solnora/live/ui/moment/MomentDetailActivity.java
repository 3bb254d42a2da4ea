/*
 * Shows one moment, or a whole list of one author's moments, in a detail screen. initData reads
 * the moment JSON from the intent and hands it to bindMoment, which fills the author, counts and
 * text and builds a swipeable banner of image pages and video pages. In list mode the banner spans
 * the media of every moment, and each page change finds the moment that owns the page and rebinds
 * the header fields without rebuilding the banner. Video pages react to PositionHolder and
 * ItemPosition events on the shared EventBus subject, each carrying a banner page index.
 * BannerViewHolder subscribes to both for every video page it binds. Clicks handle following,
 * liking, the comment panel, the gift dialog and a video call invitation, all aimed at the
 * currently bound author and moment.
 */
package com.solnora.live.ui.moment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.solnora.live.widget.SampleCoverVideo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.zhouwei.mzbanner.MZBannerView;

import app.moment.MomentDetailDialogListener;
import app.moment.MomentDetailEmptyObserver;
import app.moment.MomentDetailGiftHandler;
import app.moment.MomentDetailLikeObserver;
import app.moment.MomentDetailRequestCallback;

import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.EventBus;
import app.util.StatusBarUtil;
import app.util.StringUtil;

import com.zhouwei.mzbanner.holder.MZViewHolder;

import app.model.DynamicItem;
import app.model.LiveCallBean;

import app.model2.CustomerRef;
import app.model2.ItemPosition;
import app.model2.PositionHolder;

import app.dialog.PopupDialogs;
import com.solnora.live.util.easyglide.EasyGlide;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import base.BaseActivity2;
import app.net.BasePresenter;
import app.chat.message.ImManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */
public class MomentDetailActivity extends BaseActivity2 {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.banner_view)
    public MZBannerView mBannerView;

    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.iv_header)
    public ImageView mIvHeader;

    @BindView(R.id.iv_sex)
    public ImageView mIvSex;

    @BindView(R.id.item_tv_age)
    public TextView mItemTvAge;

    @BindView(R.id.layout_age_sex)
    public LinearLayout mLayoutAgeSex;

    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.iv_add_follow)
    public ImageView mIvAddFollow;

    @BindView(R.id.tv_online)
    public TextView mTvOnline;

    @BindView(R.id.tv_content)
    public TextView mTvContent;

    @BindView(R.id.iv_moment_like)
    public ImageView mIvMomentLike;

    @BindView(R.id.tv_like_count)
    public TextView mTvLikeCount;

    @BindView(R.id.ll_like)
    public LinearLayout mLlLike;

    @BindView(R.id.tv_msg_count)
    public TextView mTvMsgCount;

    @BindView(R.id.ll_msg)
    public LinearLayout mLlMsg;

    @BindView(R.id.ll_send_gift)
    public LinearLayout mLlSendGift;

    @BindView(R.id.ll_video)
    public LinearLayout mLlVideo;

    @BindView(R.id.moment_pop)
    public MomentPopMsgView mMomentPopMsgView;


    /**
     * Id of the moment now bound. initData sets it, and bindMoment overwrites it on every banner
     * page change, so the like and comment actions follow the moment on screen.
     */
    public String dynamicId;

    /**
     * Created on the first gift tap that finds cached gifts, then reused by later taps through
     * show().
     */
    public GiftStoreDialog giftDialog;

    /**
     * Parsed from the "list" extra only when isCustomer is true, and null otherwise; bindMoment
     * and the page listener read it only in that mode.
     */
    public List<DynamicItem> moments;

    /**
     * One entry per banner page, in page order: each image URL of a type-1 moment, or one entry
     * for a type-4 moment made of the video URL, the "###_video_tag_###" marker and the cover URL.
     * Other moment types add no page.
     */
    public List<String> bannerUrls;

    /**
     * Index into moments of the moment to open first, taken from the intent with 0 as default.
     */
    public int position;

    /**
     * True when the intent carries a whole list of moments; false when it carries one moment in
     * "dynamicsEntity".
     */
    public boolean isCustomer;

    public boolean unusedFlag;

    /**
     * Author of the bound moment, used as the target of follow, video invitation and homepage
     * actions.
     */
    public String customerId;
    public boolean likedByMe;
    /**
     * Decides whether a follow tap cancels or adds a follow; it changes only after the server call
     * succeeds.
     */
    public boolean followedByMe;
    public String nickname;

    /**
     * Set true by bindMoment only when the author's sex is "1" and AppGlobals.serviceReady is set,
     * and never cleared in this class. While it is false, a video tap requests permissions instead
     * of calling.
     */
    public boolean videoEnabled;
    /**
     * Set once an invitation is sent; a later header tap then passes invite type 1 instead of 2.
     */
    public boolean videoStarted;
    /**
     * True while a video call request from this screen waits for its reply, so a second tap does
     * not send another (MomentDetailGiftHandler sets it, MomentDetailVideoMatchObserver clears it).
     */
    public boolean callRequesting;
    /**
     * Cleared each time the screen reads its moment from the intent.
     */
    public boolean initialized;
    /**
     * Banner page last selected; it indexes bannerUrls and is the page index sent in video events.
     */
    public int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ca;
    }

    @Override
    public void initData() {
        initialized = false;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        StatusBarUtil.applyTransparentStatusBar(activity, DEFAULT_VALUE, mIvBack);
        Intent intent = getIntent();
        String dynamicsStr = intent.getStringExtra("dynamicsEntity");
        isCustomer = intent.getBooleanExtra("isCustomer", false);
        position = intent.getIntExtra("position", 0);
        String listStr = intent.getStringExtra("list");
        // The screen needs "dynamicsEntity" for a single moment or "list" for list mode; with
        // neither extra present it closes at once.
        if (TextUtils.isEmpty(dynamicsStr) && TextUtils.isEmpty(listStr)) {
            finish();
            return;
        }
        DynamicItem moment;
        if (isCustomer) {
            // position must be a valid index into the parsed list, because get throws otherwise.
            moments = JSON.parseArray(listStr, DynamicItem.class);
            moment = moments.get(position);
        } else {
            moment = JSON.parseObject(dynamicsStr, DynamicItem.class);
        }
        dynamicId = moment.dynamicId;
        // Gives the comment panel the moment id before it can be opened.
        mMomentPopMsgView.setDynamicId(dynamicId);
        List<DynamicItem> dynamicItems = new ArrayList<>();
        dynamicItems.add(moment);
        // true makes bindMoment build the banner once; the page listener later rebinds with false,
        // so pages and listener are not rebuilt.
        bindMoment(moment, true);
    }

    /**
     * 绑定数据
     */
    public final void bindMoment(DynamicItem dynamicItem, boolean initBanner) {
        // Fields are copied from the moment first, so the click handlers act on the moment now
        // shown.
        customerId = dynamicItem.customerInfoDto.customerId;
        dynamicId = dynamicItem.dynamicId;
        likedByMe = dynamicItem.likeMySelf;
        followedByMe = dynamicItem.followMySelf;
        nickname = dynamicItem.customerInfoDto.nickName;
        mTvLikeCount.setText(StringUtil.formatCount(dynamicItem.likeCount));
        mTvMsgCount.setText(StringUtil.formatCount(dynamicItem.reviewCount));
        // A sex of "1" picks the first drawable of each pair for the sex icon and badge
        // background, and also gates the video button at the end.
        boolean female = "1".equals(dynamicItem.customerInfoDto.sex);
        mTvNickname.setText(nickname);
        mTvContent.setText(dynamicItem.dynamicText);
        mIvSex.setImageResource(female ? R.drawable.kd : R.drawable.kc);
        mLayoutAgeSex.setBackgroundResource(female ? R.drawable.tj : R.drawable.tl);
        mIvMomentLike.setImageResource(likedByMe ? R.drawable.ko : R.drawable.kp);
        EasyGlide.loadImage(context, AppUtils.toThumbnailUrl(dynamicItem.customerInfoDto.photo), mIvHeader, R.color.jl);
        // The follow icon shows only while the author is not yet followed.
        mIvAddFollow.setVisibility(dynamicItem.followMySelf ? View.GONE : View.VISIBLE);
        if (initBanner) {
            bannerUrls = new ArrayList<>();
            if (isCustomer) {
                // Example: moments [type 1 with 2 images, type 4, type 1 with 1 image] give 4
                // pages: image, image, video entry, image.
                for (int i = 0; i < moments.size(); i++) {
                    DynamicItem moment = moments.get(i);
                    if (moment.dynamicType == 1) {
                        bannerUrls.addAll(moment.imgUrl.imgUrls);
                    } else if (moment.dynamicType == 4) {
                        bannerUrls.add(moment.videoUrl + "###_video_tag_###" + moment.videoBackgroundImageUrl);
                    }
                }
            } else {
                if (dynamicItem.dynamicType == 1) {
                    bannerUrls.addAll(dynamicItem.imgUrl.imgUrls);
                } else if (dynamicItem.dynamicType == 4) {
                    bannerUrls.add(dynamicItem.videoUrl + "###_video_tag_###" + dynamicItem.videoBackgroundImageUrl);
                }
            }
            // The handler built with mode 1 acts as the banner's holder creator for these pages.
            mBannerView.setPages(bannerUrls, new MomentDetailGiftHandler(this, 1));
            mBannerView.setIndicatorVisible(false);
            // The banner keeps one page listener, so this replaces any earlier listener.
            mBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Only list mode maps a page back to its moment; a single moment keeps its
                    // data whatever page is shown.
                    if (!isCustomer) {
                        return;
                    }
                    // When the old page was a video, a PositionHolder with the old index is posted
                    // before currentPage moves to the new page.
                    if (i != currentPage) {
                        if (bannerUrls.get(currentPage).contains("###_video_tag_###")) {
                            EventBus.Holder.INSTANCE.subject.onNext(new PositionHolder(currentPage));
                        }
                        currentPage = i;
                    }
                    // The owner is the first moment whose images contain the page URL, or whose
                    // video URL appears inside the video entry. If none matches, index stays 0 and
                    // the first moment is bound. With the example above, page 2 matches
                    // moments[1].
                    String url = bannerUrls.get(i);
                    int index = 0;
                    for (int j = 0; j < moments.size(); j++) {
                        DynamicItem item = moments.get(j);
                        if (item.dynamicType == 1 && item.imgUrl.imgUrls.contains(url)
                                || item.dynamicType == 4 && url.contains(item.videoUrl)) {
                            index = j;
                            break;
                        }
                    }
                    bindMoment(moments.get(index), false);
                    // currentPage already equals i here, so ItemPosition carries the new page.
                    if (bannerUrls.get(i).contains("###_video_tag_###")) {
                        EventBus.Holder.INSTANCE.subject.onNext(new ItemPosition(currentPage));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }

            });
            // Converts the moment index into a page index by counting the pages of earlier
            // moments: 1 for type 4, and the image count for type 1. With the example list and
            // position 2 this gives 2 + 1 = 3.
            if (isCustomer) {
                int totalIndex = 0;
                for (int i = 0; i < position; i++) {
                    DynamicItem moment = moments.get(i);
                    if (moment.dynamicType == 4) {
                        totalIndex++;
                    } else if (moment.dynamicType == 1) {
                        totalIndex += moment.imgUrl.imgUrls.size();
                    }
                }
                mBannerView.getViewPager().setCurrentItem(totalIndex);
            }
            // A zero delay still defers the run to a later pass of the main looper, so the start
            // event for the first page is posted after this setup returns.
            mBannerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.Holder.INSTANCE.subject.onNext(new ItemPosition(currentPage));
                }
            }, 0);
        }
        // The video button's visibility changes only for sex "1"; for other authors it keeps
        // whatever state it had.
        if (female) {
            if (AppGlobals.serviceReady) {
                videoEnabled = true;
                mLlVideo.setVisibility(View.VISIBLE);
            } else {
                mLlVideo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the comment panel if it is showing, and finishes only when the panel
        // is already gone; either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMomentPopMsgView.getVisibility() == View.GONE) {
                finish();
            } else {
                mMomentPopMsgView.hidePanel();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_add_follow, R.id.iv_back, R.id.ll_like, R.id.ll_msg, R.id.ll_send_gift, R.id.ll_video, R.id.iv_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_follow: {
                // The icon and flag change only in onNext, so a failed request leaves the follow
                // state as it was.
                if (followedByMe) {
                    addDisposable(api.cancelFollow(AppGlobals.accessId, customerId)
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<Object>(context) {

                                @Override
                                public void onNext(Object o) {
                                    mIvAddFollow.setVisibility(View.VISIBLE);
                                    followedByMe = false;
                                }
                            }));
                } else {
                    addDisposable(api.addFollow(AppGlobals.accessId, customerId)
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<Object>(context) {

                                @Override
                                public void onNext(Object o) {
                                    mIvAddFollow.setVisibility(View.GONE);
                                    followedByMe = true;
                                }
                            }));
                }
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.ll_like: {
                addDisposable(api.likeDynamic(dynamicId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new MomentDetailLikeObserver(this, context)));
                break;
            }
            case R.id.ll_msg: {
                // The id is set again because swiping may have bound a different moment since the
                // panel was last opened.
                mMomentPopMsgView.setDynamicId(dynamicId);
                mMomentPopMsgView.showPanel();
                mMomentPopMsgView.loadData(true);
                break;
            }
            case R.id.ll_send_gift: {
                // With no gifts stored locally, this tap only starts a fetch and shows nothing; a
                // later tap opens the dialog.
                List<AppGiftBean> giftBeanList = DaoManager.getAllGift();
                if (giftBeanList == null || giftBeanList.size() == 0) {
                    addDisposable(api.fetchGifts());
                    return;
                }
                if (giftDialog != null) {
                    giftDialog.show();
                    return;
                }
                GiftStoreDialog.Builder builder = new GiftStoreDialog.Builder(context, giftBeanList);
                builder.listener = new MomentDetailGiftHandler(this, 2);
                giftDialog = builder.create();
                break;
            }
            case R.id.ll_video: {
                if (videoEnabled) {
                    // The call request is a P2P custom notification to the author whose content is
                    // a LiveCallBean as JSON. It is pushed with the sender's nick and not counted
                    // as unread.
                    final String accId = customerId;
                    CustomNotification notification = new CustomNotification();
                    notification.setSessionId(accId);
                    notification.setSessionType(SessionTypeEnum.P2P);
                    CustomNotificationConfig config = new CustomNotificationConfig();
                    config.enablePush = true;
                    config.enablePushNick = true;
                    config.enableUnreadCount = false;
                    LiveCallBean liveCallBean = new LiveCallBean(1, 1, "");
                    final String content = new Gson().toJson(liveCallBean);
                    notification.setContent(content);
                    // An IM login is started when the client is not logged in, before the
                    // notification is sent.
                    if (NIMClient.getStatus() != StatusCode.LOGINED) {
                        ImManager.SingletonHolder.instance.loginIm();
                    }
                    NIMClient.getService(MsgService.class).sendCustomNotification(notification)
                            .setCallback(new MomentDetailRequestCallback(this, content));
                    // A server invitation to the same account goes out alongside the IM
                    // notification.
                    addDisposable(api.inviteToVideo(accId)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new MomentDetailEmptyObserver(this)));
                    // Hiding the button keeps a second tap from resending. The author is then
                    // broadcast as a CustomerRef and a confirm dialog names them.
                    mLlVideo.setVisibility(View.GONE);
                    videoStarted = true;
                    EventBus.Holder.INSTANCE.subject.onNext(new CustomerRef(customerId));
                    PopupDialogs.showConfirmWithCancel(context, String.format(getString(R.string.a0m), nickname), getString(R.string.vg), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }
                    });
                } else {
                    // The permission result for microphone and camera goes to the handler built
                    // with mode 0.
                    addDisposable(new RxPermissions(activity)
                            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                            .subscribe(new MomentDetailGiftHandler(this, 0)));
                }
                break;
            }
            case R.id.iv_header: {
                // Invite type 1 after a call was sent from this screen, 2 otherwise.
                HomepageActivity.startWithInviteType(context, customerId, videoStarted ? 1 : 2);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts the same PositionHolder event that a page change sends when it leaves a video
        // page, here for the current page.
        EventBus.Holder.INSTANCE.subject.onNext(new PositionHolder(currentPage));
    }

    /**
     * errCode 0 shows errMsg as a toast, and 5001 opens the recharge popup. Any other code shows
     * errMsg in a confirm dialog whose listener wraps this activity.
     */
    public static void showError(MomentDetailActivity activity, int errCode, String errMsg) {
        if (errCode == 0)
            app.dispatch.AppUtils.showToastText(errMsg);
        else if (errCode == 5001) {
            activity.getString(R.string.a22);
            AppUtils.showRechargePopup(activity.context);
        } else {
            PopupDialogs.showConfirmWithCancel(activity.context, errMsg, activity.getString(R.string.vg), new MomentDetailDialogListener(activity));
        }
    }

    /**
     * Builds each banner page from one layout holding an image view and a video player, and shows
     * one or the other depending on whether the page's entry carries the video marker.
     */
    public class BannerViewHolder implements MZViewHolder {
        public ImageView bannerImage;
        public SampleCoverVideo videoPlayer;

        @Override
        public View createView(Context context) {
            final View view = LayoutInflater.from(context).inflate(R.layout.fk, null);
            bannerImage = (ImageView) view.findViewById(R.id.iv_banner);
            videoPlayer = (SampleCoverVideo) view.findViewById(R.id.item_player);
            return view;
        }

        @Override
        public void onBind(final Context context, final int position, Object data) {
            // data is one entry of bannerUrls.
            final String url = (String) data;
            if (url.contains("###_video_tag_###")) {
                bannerImage.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                // 视频条目格式：视频地址 + 标记 + 封面地址
                String[] values = url.split("###_video_tag_###");
                // String.split drops trailing empty strings, so an entry whose cover URL is empty
                // splits into one part and the player is left unconfigured.
                if (values.length > 1) {
                    videoPlayer.setBottomProgressBarDrawable(MomentDetailActivity.this.getResources().getDrawable(R.drawable.ua));
                    // setUpLazy is skipped while a video is already playing, so rebinding the page
                    // does not restart it.
                    if (!videoPlayer.getCurrentPlayer().isInPlayingState()) {
                        videoPlayer.setUpLazy(values[0], true, null, null, "");
                    }
                    videoPlayer.getTitleTextView().setVisibility(View.GONE);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.getFullscreenButton().setVisibility(View.GONE);
                    videoPlayer.setRotateViewAuto(false);
                    videoPlayer.setLooping(true);
                    // The play position is the banner page index, the same index the
                    // PositionHolder and ItemPosition events carry.
                    videoPlayer.setPlayPosition(position);
                    videoPlayer.setPlayTag("MomentDetailstActivity");
                    videoPlayer.setDismissControlTime(0);
                    videoPlayer.setNeedShowWifiTip(false);
                    videoPlayer.setReleaseWhenLossAudio(false);
                    videoPlayer.setIsTouchWiget(false);
                    videoPlayer.setShowPauseCover(true);
                    videoPlayer.loadCoverImage(values[1], R.drawable.ua);
                }
                // Each onBind of a video page adds two new subscriptions to the activity's
                // disposables, filtered to this page's position by the subscriber objects.
                addDisposable(EventBus.Holder.INSTANCE.subject.ofType(PositionHolder.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new VideoPauseSubscriber(BannerViewHolder.this, position)));
                addDisposable(EventBus.Holder.INSTANCE.subject.ofType(ItemPosition.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new VideoStartSubscriber(BannerViewHolder.this, position)));
            } else {
                // Image page: the player is hidden and the URL is loaded, scaled to fit inside the
                // view.
                videoPlayer.setVisibility(View.GONE);
                bannerImage.setVisibility(View.VISIBLE);
                EasyGlide.loadImage(context, url, bannerImage);
                bannerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }
}
