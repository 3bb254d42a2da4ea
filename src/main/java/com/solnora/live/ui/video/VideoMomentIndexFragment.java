/*
 * Plays one video moment as a single page of the vertical moment pager and lets the user like it,
 * send a gift, open comments, follow the author, report it, visit the author's page or start a
 * video call. onCreate reads the item from JSON arguments, and initView fills the views and sets
 * up a looping player. onResume, onPause and two event-bus messages then start or pause playback.
 * The visible flag gates every start made through resumePlayback. Network actions run as
 * subscriptions added through addSubscription.
 */
package com.solnora.live.ui.video;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.moment.MomentPopMsgView;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.solnora.live.widget.SampleCoverVideo;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import base.BaseFragment;

import app.live.video.EmptyVideoMomentListener;
import app.live.video.IgnoreResultCallback;
import app.live.video.LikeToggleCallback;
import app.live.video.MomentIndexActions;
import app.live.video.VideoMomentRequestCallback;


import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.EventBus;
import app.util.StringUtil;

import app.model.DynamicItem;
import app.model.LiveCallBean;

import app.model2.CurrentItemHolder;
import app.model2.CustomerRef;
import app.model2.MomentViewState;

import app.dialog.PopupDialogs;
import com.solnora.live.util.easyglide.EasyGlide;
import app.net.BasePresenter;
import app.chat.message.ImManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.moment.MomentActionCallback;

import java.util.List;

public class VideoMomentIndexFragment extends BaseFragment {
    public static final int TYPE_NONE = 0;
    @BindView(R.id.video_player)
    public SampleCoverVideo mVideoPlayer;
    @BindView(R.id.ll_like)
    public LinearLayout mLlLike;
    @BindView(R.id.ll_send_gift)
    public LinearLayout mLlSendGift;
    @BindView(R.id.ll_msg)
    public LinearLayout mLlMsg;
    @BindView(R.id.ll_video)
    public LinearLayout mLlVideo;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_age)
    public TextView mItemTvAge;
    @BindView(R.id.tv_like_count)
    public TextView mTvLikeCount;
    @BindView(R.id.tv_msg_count)
    public TextView mTvMsgCount;
    @BindView(R.id.iv_gift)
    public LottieAnimationView mIvGift;
    @BindView(R.id.iv_header)
    public ImageView mIvHeader;
    @BindView(R.id.iv_add_follow)
    public ImageView mIvAddFollow;
    @BindView(R.id.iv_moment_like)
    public ImageView mIvMomentLike;
    @BindView(R.id.iv_sex)
    public ImageView mIvSex;
    @BindView(R.id.ll_age_sex)
    public LinearLayout mLayoutAgeSex;
    @BindView(R.id.iv_call_icon)
    public ImageView mIvVideo;
    @BindView(R.id.tv_call_style)
    public TextView mTvOnline;
    @BindView(R.id.layout_video_msg)
    public LinearLayout mLayoutVideoMsg;
    /**
     * True only between onResume and onPause. resumePlayback does nothing while it is false.
     */
    public boolean visible;
    public String videoUrl = "";
    public DynamicItem dynamic;
    /**
     * Index of this page in the pager, read from the "position" argument. It is matched against
     * CurrentItemHolder events and given to the player as its play position.
     */
    public int position;
    public String dynamicId;
    public boolean liked;
    public boolean followed;
    public MomentPopMsgView popMsgView;
    public GiftStoreDialog giftDialog;
    public String customerId;
    public String nickname;
    /**
     * Set true only in initView, when the author's sex value is "1" and AppGlobals.serviceReady is
     * true. It decides whether a call tap sends the call directly or first requests permissions.
     */
    public boolean videoEnabled;
    public boolean callPending;

    /**
     * Shows the outcome of a call request. Code 0 shows message as a toast, and 5001 opens the
     * recharge popup. Any other code shows message in a confirm dialog whose listener is an
     * EmptyVideoMomentListener for this fragment.
     */
    public static void handleCallResult(VideoMomentIndexFragment fragment, int code, String message) {
        if (code == 0) {
            app.dispatch.AppUtils.showToastText(message);
        } else if (code == 5001) {
            fragment.getString(R.string.a22);
            AppUtils.showRechargePopup(fragment.context);
        } else {
            PopupDialogs.showConfirmWithCancel(fragment.context, message, fragment.getString(R.string.vg),
                    new EmptyVideoMomentListener(fragment));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        String dynamicsEntity = arguments.getString("dynamicsEntity");
        // The item arrives as a JSON string under "dynamicsEntity" and is parsed with fastjson.
        // The arguments and that string must be present, since dynamic is dereferenced right away.
        dynamic = JSON.parseObject(dynamicsEntity, DynamicItem.class);
        videoUrl = dynamic.videoUrl;
        position = arguments.getInt("position");
    }

    @Override
    public void initView() {

        // The comment panel belongs to the hosting MainActivity. context must be that activity, or
        // the cast fails.
        popMsgView = ((MainActivity) context).mMomentPopMsgView;

        addSubscription(EventBus.Holder.INSTANCE.subject.ofType(CurrentItemHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<CurrentItemHolder>() {
                    @Override
                    public void onNext(CurrentItemHolder o) {
                        CurrentItemHolder item = (CurrentItemHolder) o;
                        // Only the page whose position matches the newly selected item resumes,
                        // and resumePlayback still needs visible to be true.
                        if (item.currentItem == position) {
                            resumePlayback();
                        }
                    }
                }));
        addSubscription(EventBus.Holder.INSTANCE.subject.ofType(MomentViewState.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<MomentViewState>() {
                    @Override
                    public void onNext(MomentViewState o) {
                        MomentViewState momentViewState = (MomentViewState) o;
                        // Leaving the moment view pauses a playing video. Nothing here resumes it;
                        // the CurrentItemHolder event or onResume does that.
                        if (!momentViewState.mIsOnViewMoment) {
                            if (mVideoPlayer.isInPlayingState()) {
                                mVideoPlayer.onVideoPause();
                            }
                        }
                    }
                }));
        mVideoPlayer.setPlayTag("VideoMomentIndexFragment");
        mVideoPlayer.setPlayPosition(position);
        mVideoPlayer.setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.ua));
        // setUpLazy is skipped while the current player is already playing, so an active video is
        // not set up again when these views are built.
        if (!mVideoPlayer.getCurrentPlayer().isInPlayingState()) {
            mVideoPlayer.setUpLazy(videoUrl, true, null, null, "");
        }
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
//设置旋转
        mVideoPlayer.setRotateViewAuto(false);
//设置循环
        mVideoPlayer.setLooping(true);
        mVideoPlayer.setDismissControlTime(0);
        mVideoPlayer.setNeedShowWifiTip(false);
//音频焦点冲突时是否释放
        mVideoPlayer.setReleaseWhenLossAudio(false);
        mVideoPlayer.setIsTouchWiget(false);
        mVideoPlayer.setShowPauseCover(true);

        mVideoPlayer.loadCoverImage(dynamic.videoBackgroundImageUrl, R.drawable.ua);

        // Playback starts here only if onResume has already set visible. Otherwise the start
        // happens in onResume.
        resumePlayback();
        nickname = dynamic.customerInfoDto.nickName;
        mTvLikeCount.setText(StringUtil.formatCount(dynamic.likeCount));
        mTvMsgCount.setText(StringUtil.formatCount(dynamic.reviewCount));
        liked = dynamic.likeMySelf;
        followed = dynamic.followMySelf;
        customerId = dynamic.customerInfoDto.customerId;
        dynamicId = dynamic.dynamicId;
        // A sex value of "1" picks the icon and badge background below. It is the only case where
        // videoEnabled can become true.
        boolean sex = "1".equals(dynamic.customerInfoDto.sex);
        mTvNickname.setText(nickname);
        mTvContent.setText(dynamic.dynamicText);

        mIvSex.setImageResource(sex ? R.drawable.kd : R.drawable.kc);
        mLayoutAgeSex.setBackgroundResource(sex ? R.drawable.tj : R.drawable.tl);
        mIvMomentLike.setImageResource(dynamic.likeMySelf ? R.drawable.ko : R.drawable.kp);
        EasyGlide.loadImage(context, AppUtils.toThumbnailUrl(dynamic.customerInfoDto.photo), mIvHeader, R.color.jl);
        mIvAddFollow.setVisibility(dynamic.followMySelf ? View.GONE : View.VISIBLE);
        if (sex) {
            if (AppGlobals.serviceReady) {
                videoEnabled = true;
                mLlVideo.setVisibility(View.VISIBLE);
            } else {
                mLlVideo.setVisibility(View.GONE);
            }
        }
        // This last call decides what is shown. The call button is hidden whenever the item
        // already has a call, whatever the block above set, and videoEnabled is not changed by it.
        mLlVideo.setVisibility(dynamic.hasCall ? View.GONE : View.VISIBLE);
    }

    /**
     * Acts only when an activity is attached, the page is visible and mainActivity.unusedFlag is
     * set. Player state 5 is resumed in place with onVideoResume(false), and state 2 is left
     * alone. Any other state starts playback from the lazily prepared URL.
     */
    public final void resumePlayback() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null && visible) {
            if (mainActivity.unusedFlag) {
                if (mVideoPlayer.getCurrentState() == 5) {
                    mVideoPlayer.onVideoResume(false);
                } else if (mVideoPlayer.getCurrentState() != 2) {
                    mVideoPlayer.startPlayLogic();
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // visible is cleared before super.onPause, so any resumePlayback reached while pausing
        // does nothing.
        visible = false;
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // visible is set before resumePlayback, which needs it.
        visible = true;
        resumePlayback();
    }

    @OnClick({R.id.ll_like, R.id.ll_send_gift, R.id.ll_msg, R.id.iv_header,
            R.id.iv_add_follow, R.id.ll_report,
            R.id.ll_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                // The like result goes to LikeToggleCallback, which is given this fragment.
                addSubscription(api.likeDynamic(dynamicId + "")
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new LikeToggleCallback(this, context)));
                break;
            case R.id.ll_send_gift:
                //查询数据库礼物列表
                List<AppGiftBean> listNotifyStatus = DaoManager.getAllGift();
                // With no gifts stored, this tap only starts a gift fetch and shows no dialog. A
                // later tap finds the stored list.
                if (listNotifyStatus == null || listNotifyStatus.size() == 0) {
                    //如果数据库中没有礼物，获取礼物
                    addSubscription(api.fetchGifts());
                } else {
                    // The dialog is built once and reused on later taps without reading the
                    // database again.
                    if (giftDialog != null) {
                        giftDialog.show();
                    } else {
                        //初始化礼物弹框
                        GiftStoreDialog.Builder builder = new GiftStoreDialog.Builder(context, listNotifyStatus);
                        builder.listener = new MomentIndexActions(this, 1);
                        giftDialog = builder.create();
                    }
                }
                break;
            case R.id.ll_msg:
                // The id is set before the panel is shown and loaded, so the panel loads comments
                // for this moment.
                popMsgView.setDynamicId(dynamicId);
                popMsgView.showPanel();
                popMsgView.loadData(true);
                break;
            case R.id.iv_add_follow:
                // followed and the follow icon change only in onNext, so a failed request leaves
                // both unchanged. Example: with followed false, a tap calls addFollow; on success
                // the icon is hidden and followed becomes true.
                if (followed) {
                    addSubscription(api.cancelFollow(AppGlobals.accessId, customerId)
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<Object>(context) {
                                @Override
                                public void onNext(Object o) {

                                    mIvAddFollow.setVisibility(View.VISIBLE);
                                    followed = false;
                                }
                            }));
                } else {
                    addSubscription(api.addFollow(AppGlobals.accessId, customerId)
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<Object>(context) {
                                @Override
                                public void onNext(Object o) {
                                    mIvAddFollow.setVisibility(View.GONE);
                                    followed = true;
                                }
                            }));
                }
                break;
            case R.id.iv_header:
                // The invite type passed is 1 when the item already has a call, else 2.
                HomepageActivity.startWithInviteType(context, customerId, dynamic.hasCall ? 1 : 2);
                break;
            case R.id.ll_report:
                DynamicItem dynamicsEntity = dynamic;
                int position = this.position;
                // The menu depends first on ownership, then on dynamic.followMySelf. Follow taps
                // on this page change followed but not that field, so the menu follows the value
                // the item was loaded with.
                boolean isMine = dynamicsEntity.customerInfoDto.customerId.equals(AppGlobals.accessId);
                String[] items = isMine ? getResources().getStringArray(R.array.d)
                        : dynamicsEntity.followMySelf ? getResources().getStringArray(R.array.b)
                        : getResources().getStringArray(R.array.e);
                PopupInfo popupInfo = new PopupInfo();
                // The callback gets the same ownership flag, item and position used to build the
                // menu.
                MomentActionCallback actionCallback = new MomentActionCallback(this, isMine, dynamicsEntity, position);
                BottomListPopupView popupView = new BottomListPopupView(context, 0, 0);
                popupView.setStringData("", items, null);
                popupView.setCheckedPosition(-1);
                popupView.setOnSelectListener(actionCallback);
                popupView.popupInfo = popupInfo;
                popupView.show();

                break;
            case R.id.ll_video:
                // A direct call sends an IM custom notification carrying a LiveCallBean as JSON to
                // the author's account, and also calls inviteToVideo on the server.
                if (videoEnabled) {
                    String account = customerId;

                    CustomNotification notification = new CustomNotification();
                    notification.setSessionId(account);
                    notification.setSessionType(SessionTypeEnum.P2P);
                    CustomNotificationConfig config = new CustomNotificationConfig();
                    config.enablePush = true;
                    config.enablePushNick = true;
                    config.enableUnreadCount = false;
                    LiveCallBean callBean = new LiveCallBean(1, 1, "");
                    String json = new Gson().toJson(callBean);
                    notification.setContent(json);
                    // If the IM client is not logged in, a login is started. The notification is
                    // sent right after, without waiting for that login.
                    if (NIMClient.getStatus() != StatusCode.LOGINED) {
                        ImManager.SingletonHolder.instance.loginIm();
                    }
                    NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new VideoMomentRequestCallback(this, json));

                    addSubscription(api.inviteToVideo(account)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new IgnoreResultCallback(this)));
                    // The button is hidden, dynamic.hasCall is set and a CustomerRef for this
                    // author is posted on the event bus, marking the author as already called.
                    mLlVideo.setVisibility(View.GONE);



                    dynamic.hasCall = true;
                    EventBus.Holder.INSTANCE.subject.onNext(new CustomerRef(customerId));

                    PopupDialogs.showConfirmWithCancel(
                            context,
                            String.format(getString(R.string.a0m), nickname),
                            getString(R.string.vg),
                            new com.lxj.xpopup.interfaces.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                    // return skips the permission request below, which runs only when videoEnabled
                    // is false.
                    return;
                }
                // Microphone and camera permissions are requested, and the result is handed to
                // MomentIndexActions with argument 0.
                RxPermissions permissionRequest = new RxPermissions(activity);
                addSubscription(permissionRequest.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .subscribe(new MomentIndexActions(this, 0)));
                break;
            default:
                break;
        }
    }
}
