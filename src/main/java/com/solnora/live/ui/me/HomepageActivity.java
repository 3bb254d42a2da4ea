/*
 * Shows a user's profile screen and its bottom actions. initData takes the profile type text from
 * the intent, then the local database, and then the server. It uses that text to choose between
 * the native and the channel profile endpoint, and loadHomepage turns the result into a ViewPager
 * with an optional video page and an info page. The same result decides which chat, video, audio,
 * invite and gift entries are visible and which fees are shown. Click handlers read the customerId
 * and thirdCustomerTypeText fields, so they rely on initData having set them first.
 */
package com.solnora.live.ui.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.HomepageDialogCallback;
import app.me.callback.HomepageDismissListener;
import app.me.callback.HomepagePageListener;
import app.me.callback.HomepageSubscriber;
import app.me.callback.IntentFactory;
import app.me.callback.ProfileRequestCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.UserTypeBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.video.LiveChatActivity;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.EventBus;
import app.util.StringUtil;

import app.dialog.PopupDialogs;

import app.model.ApiResponse;
import app.model.CustomerInfo2;
import app.model.IntimacyInfo;
import app.model.LiveCallBean;
import app.model.ThirdCustomerType;
import app.model.VideoCallSession;

import app.model2.CustomerRef;
import app.model2.HomepageEvent;

import app.net.ApiException;
import app.net.BasePresenter;

import app.chat.message.ImManager;


import java.util.ArrayList;
import java.util.List;

import com.solnora.live.util.easyglide.EasyGlide;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import base.BaseActivity2;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.attachment.CustomMessageBody;

public class HomepageActivity extends BaseActivity2 {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Views bound by ButterKnife from the layout in getLayoutId. They are null until binding, and
     * the first code here that touches them is the loadHomepage callback.
     */
    @BindView(R.id.iv_chat_im)
    public ImageView mIvChatIm;
    @BindView(R.id.rl_inv_video)
    public RelativeLayout mRlInvVideo;
    @BindView(R.id.ll_im)
    public RelativeLayout mLlIm;
    @BindView(R.id.ll_chat_video)
    public FrameLayout mRlVideo;
    @BindView(R.id.ll_chat_audio)
    public FrameLayout mFlChatAudio;
    @BindView(R.id.layout_bottom)
    public LinearLayout mLayoutBottom;
    @BindView(R.id.ll_gift)
    public FrameLayout mLlGift;
    /**
     * Gift button animation, which loadHomepage loads and starts looping.
     */
    @BindView(R.id.iv_send_gift)
    public LottieAnimationView mIvSendGift;
    @BindView(R.id.home_viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.tv_info)
    public TextView mTvInfo;
    @BindView(R.id.tv_danwei)
    public TextView mTvDanwei;
    @BindView(R.id.tv_info_audio)
    public TextView mTvInfoAudio;
    @BindView(R.id.tv_danwei_audio)
    public TextView mTvDanweiAudio;
    @BindView(R.id.ll_info)
    public LinearLayout mLlInfo;
    /**
     * Wraps the video and audio call buttons. It is hidden whenever both are hidden, and always
     * hidden for profiles with sexType "1".
     */
    @BindView(R.id.ll_video_audio_container)
    public LinearLayout mLlVideoAudioContainer;

    /**
     * Entry for the video invite that is gated on intimacy. It is made visible only when the
     * loaded intimacy data reports flowEachOther.
     */
    @BindView(R.id.rl_inv_ios)
    public RelativeLayout mRlInvIos;
    @BindView(R.id.iv_inv_ios)
    public ImageView mIvInvIos;
    @BindView(R.id.iv_chat_video)
    public ImageView mIvChatVideo;

    /**
     * Only ever set to true, in loadHomepage, when the shown customerId equals the logged-in
     * accessId. It hides the whole bottom action bar.
     */
    public      boolean                                     isSelf;
    /**
     * Intent flag that opens the info page at index 1, but only when a video page sits in front of
     * it.
     */
    public      boolean                                     isEdit;
    /**
     * Pages backing HomepagePagerAdapter, appended in loadHomepage: the video page first when
     * there is a head video, then the info page.
     */
    public      List<Fragment>                              fragments = new ArrayList<>();
    public      CustomerInfo2                                homePageBean;
    public      String                                      customerId;
    /**
     * Formatted into the text of the invite-video dialog.
     */
    public      String                                      nickname  = "";
    public      boolean                                     requesting;
    public      boolean                                     hasHeadVideo;
    public      boolean                                     isChat;
    /**
     * Intent value. A value of 1 keeps the invite-video entry hidden.
     */
    public      int                                         inviteType;
    public      HomepageInfoFragment                        infoFragment;
    /**
     * Result of AppUtils.isNewUserRestricted(). Outside debug mode, true makes the video and audio
     * fee labels get filled.
     */
    public      boolean                                     isAuthed;
    /**
     * Built on the first gift tap when gifts are cached locally, and reused on later taps.
     */
    public      GiftStoreDialog                             giftStoreDialog;
    /**
     * Profile type text, where "solnora" means a native profile. It picks the profile endpoint,
     * the call type code, the chat extra and the env of the invite message.
     */
    public      String                                      thirdCustomerTypeText;

    @Override
    public int getLayoutId() {
        return R.layout.bb;
    }

    @Override
    public void initData() {
        // Missing extras default to false for isChat and isEdit, and to 0 for inviteType.
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        isChat = intent.getBooleanExtra("isChat", false);
        inviteType = intent.getIntExtra("inviteType", 0);
        isEdit = intent.getBooleanExtra("isEdit", false);
        thirdCustomerTypeText = intent.getStringExtra("thirdCustomerTypeText");
        // Falls back to the type text cached in the local database under this customerId.
        if (TextUtils.isEmpty(thirdCustomerTypeText)) {
            UserTypeBean userTypeBean = DaoManager.getInstance().getUserType(customerId);
            if (userTypeBean != null) {
                thirdCustomerTypeText = userTypeBean.thirdCustomerTypeText;
            }
        }
        // The server is asked only when both the intent and the cache lack the text. Each server
        // answer is saved with saveUserType, so later visits to the same profile take the cached
        // path.
        if (TextUtils.isEmpty(thirdCustomerTypeText)) {
            //如果没有传值过来
            addDisposable(api.getThirdChannelInfo(customerId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<ThirdCustomerType>() {
                        // Without a type text the screen cannot pick an endpoint, so after the
                        // base error handling it closes.
                        @Override
                        public void showError(ApiException e) {
                            super.showError(e);
                            finish();
                        }

                        @Override
                        public void onNext(@NonNull ThirdCustomerType thirdCustomerTypeData) {
                            // A null, empty or "solnora" answer is stored as "solnora" and loads the
                            // native homepage. Any other value is cached as-is and loads the
                            // third-party homepage.
                            if (thirdCustomerTypeData == null || TextUtils.isEmpty(thirdCustomerTypeData.thirdCustomerTypeText) || "solnora".equals(thirdCustomerTypeData.thirdCustomerTypeText)) {
                                thirdCustomerTypeText = "solnora";
                                //保存数据
                                DaoManager.getInstance().saveUserType(new UserTypeBean(customerId, thirdCustomerTypeText, 0));
                                loadHomepage(api.getCustomerInfo(customerId));
                            } else {
                                thirdCustomerTypeText = thirdCustomerTypeData.thirdCustomerTypeText;
                                //保存数据
                                DaoManager.getInstance().saveUserType(new UserTypeBean(customerId, thirdCustomerTypeText, 0));
                                loadHomepage(api.getChannelCustomerView(customerId));
                            }
                        }
                    }));
        } else {
            // Same endpoint rule as the server branch: only the exact text "solnora" uses the
            // native homepage call.
            if ("solnora".equals(thirdCustomerTypeText)) {
                loadHomepage(api.getCustomerInfo(customerId));
            } else {
                loadHomepage(api.getChannelCustomerView(customerId));
            }
        }
        // Listens for HomepageEvent posts on the shared event bus, delivered on the main thread.
        // The subscription is held with the activity's other disposables.
        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(HomepageEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<HomepageEvent>() {
            @Override
            public void onNext(@NonNull HomepageEvent event) {

            }
        }));
    }

    /**
     * 开始视频通话
     */
    public final void startLiveChat(final String customerId, final boolean isChat) {
        // The requesting flag drops repeat taps while a call request is in flight. It is cleared
        // in onNext and in showError, so a failed request does not block later call attempts.
        if (requesting) return;
        requesting = true;
        // Call type sent to the server: 21 when isChat is false; when isChat is true, 11 for a
        // non-"solnora" type text and 1 for "solnora" or an empty type. An empty type counts as
        // "solnora" here.
        addDisposable(api.getChannelKey(AppGlobals.accessId, customerId, isChat ? !TextUtils.isEmpty(thirdCustomerTypeText) && !"solnora".equals(thirdCustomerTypeText) ? 11 : 1 : 21, 0L)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<VideoCallSession>>(this.context) {
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        requesting = false;
                    }
                    @Override
                    public void onNext(@NonNull ApiResponse<VideoCallSession> response) {
                        requesting = false;
                        // Code 0 opens the call screen with the channel, key, session number and
                        // token from the response. The match-card flag is true only when the card
                        // info exists and its count is above zero: a count of 2 gives true, and a
                        // count of 0 gives false.
                        if (response.getCode() == 0) {
                            VideoCallSession session = response.getData();
                            LiveChatActivity.startCall(HomepageActivity.this.context, customerId, false, session.agoraChannel, session.agoraChannelKey, session.sessionNo, session.sessionToken, thirdCustomerTypeText, isChat, session.customerGetVideoMatchCardInfoVO != null && session.customerGetVideoMatchCardInfoVO.matchCardCount > 0);
                        } else {
                            // Any other code goes to handleError, where for example 5001 opens the
                            // recharge popup.
                            handleError(HomepageActivity.this, response.getCode(), response.getMessage());
                        }
                    }
                }));
    }

    /**
     * Both profile endpoints return ApiResponse<CustomerInfo2>, so one rendering path serves them.
     * As the subscriber type shows, handleResult turns the response into its CustomerInfo2 payload
     * before onNext.
     */
    public final void loadHomepage(Flowable<ApiResponse<CustomerInfo2>> loadHomepageObservable) {
        addDisposable(loadHomepageObservable
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<CustomerInfo2>(context) {
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        // A load failure leaves nothing to show, so the confirm dialog's button
                        // closes the screen.
                        PopupDialogs.showConfirmWithCallback(HomepageActivity.this.context, e.displayMessage, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onNext(@NonNull final CustomerInfo2 customerInfo) {
                        isAuthed = AppUtils.isNewUserRestricted();
                        homePageBean = customerInfo;
                        // Any non-empty headVideoUrl adds a video page in front of the info page.
                        hasHeadVideo = !(TextUtils.isEmpty(homePageBean.baseInfo.headVideoUrl));
                        if (customerId.equals(AppGlobals.accessId)) {
                            isSelf = true;
                        }
                        // Copied into the profile before serialization, so the fragments see the
                        // resolved type text.
                        homePageBean.baseInfo.thirdCustomerTypeText = thirdCustomerTypeText;
                        mLayoutBottom.setVisibility(isSelf ? View.GONE : View.VISIBLE);
                        if (hasHeadVideo) {
                            Bundle videoArgs = new Bundle();
                            // Each fragment receives the profile as a fastjson string, not as the
                            // homePageBean object.
                            videoArgs.putString("homePageBean", JSON.toJSONString(homePageBean));
                            Fragment videoFragment = new HomepageVideoFragment();
                            videoFragment.setArguments(videoArgs);
                            fragments.add(videoFragment);
                        }
                        Bundle infoArgs = new Bundle();
                        infoArgs.putString("homePageBean", JSON.toJSONString(homePageBean));
                        infoArgs.putString("customerId", customerId);
                        HomepageInfoFragment fragment = new HomepageInfoFragment();
                        fragment.setArguments(infoArgs);
                        infoFragment = fragment;
                        fragments.add(fragment);
                        // The offscreen limit equals the page count (1 or 2), so no page is torn
                        // down while swiping.
                        mViewPager.setOffscreenPageLimit(fragments.size());
                        mViewPager.setAdapter(new HomepagePagerAdapter(getSupportFragmentManager()));
                        mViewPager.addOnPageChangeListener(new HomepagePageListener(HomepageActivity.this));
                        // With only the info page present, isEdit has no effect, because index 1
                        // would not exist.
                        if (fragments.size() > 1 && isEdit) {
                            mViewPager.setCurrentItem(1);
                        }
                        // Profiles with sexType "1" never show the direct video button. Instead,
                        // they may get the invite-video entry, and only when the service is ready,
                        // video is switched on, the screen was not opened with inviteType 1, and
                        // the type is "solnora". This compares against the literal string and
                        // throws if sexType is null.
                        if (customerInfo.baseInfo.sexType.equals("1")) {
                            if (AppGlobals.serviceReady) {
                                mRlVideo.setVisibility(View.GONE);
                                if (homePageBean.baseInfo.videoOnOff == 1 && inviteType != 1) {
                                    //只有hotalk客户才有邀请视频
                                    if ("solnora".equals(homePageBean.baseInfo.thirdCustomerTypeText)) {
                                        mRlInvVideo.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // For sexType "1" the video/audio container is hidden even when
                            // serviceReady is false.
                            mLlVideoAudioContainer.setVisibility(View.GONE);
                        } else {
                            // Each button needs an anchor who is online and has that switch at 1.
                            // For example, an online anchor with videoOnOff 0 gets no video
                            // button.
                            mRlVideo.setVisibility(homePageBean.baseInfo.anchorType && homePageBean.baseInfo.videoOnOff == 1 && homePageBean.onlineType ? View.VISIBLE : View.GONE);
                            //主播是否开启音频聊天
                            mFlChatAudio.setVisibility(homePageBean.baseInfo.anchorType && homePageBean.baseInfo.voiceSwitchStatus == 1 && homePageBean.onlineType ? View.VISIBLE : View.GONE);
                            // The container is shown when at least one of the two buttons is
                            // visible.
                            mLlVideoAudioContainer.setVisibility(mRlVideo.getVisibility() == View.VISIBLE || mFlChatAudio.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                        }
                        // ios渠道才有流水邀请功能
                        if (AppGlobals.serviceReady && customerInfo.isAppStoreLoginChannel) {
                            // A null intimacy object or a false flowEachOther leaves the iOS
                            // invite entry hidden.
                            IntimacyInfo customerIntimacyVO = customerInfo.customerIntimacyVO;
                            if (customerIntimacyVO != null && customerIntimacyVO.flowEachOther) {
                                //邀请视频入口
                                mRlInvIos.setVisibility(View.VISIBLE);
                                EasyGlide.loadImage(HomepageActivity.this.context, R.drawable.j6, mIvInvIos);
                            }
                        }
                        //礼物特效处理
                        mIvSendGift.setAnimation("gift_ani/data.json");
                        // A repeat count of -1 makes Lottie loop the animation without end.
                        mIvSendGift.setRepeatCount(-1);
                        // Image assets referenced by the animation JSON are looked up under this
                        // folder.
                        mIvSendGift.setImageAssetsFolder("gift_ani/images/");
                        mIvSendGift.playAnimation();


                        // In debug mode, or when isAuthed is false, the fee labels keep whatever
                        // the layout gives them.
                        if (!AppGlobals.debugMode) {
                            isAuthed = AppUtils.isNewUserRestricted();
                            if (isAuthed) {
                                // Video and audio fees are formatted by
                                // StringUtil.formatNumericString and paired with the same unit
                                // string.
                                mTvInfo.setText(StringUtil.formatNumericString(homePageBean.baseInfo.videoCollectFees));
                                mTvDanwei.setText(R.string.ob);
                                mTvInfoAudio.setText(StringUtil.formatNumericString(homePageBean.baseInfo.voiceCollectFees));
                                mTvDanweiAudio.setText(R.string.ob);
                            }
                        }
                    }
                }));

    }

    /**
     * FLAG_SECURE stops screenshots of the window. The current flag bits are checked first, so the
     * window is changed only when the state really flips; for example, passing true while the flag
     * is already set returns at once.
     */
    public void setSecureFlag(boolean secureFlag) {
        if(secureFlag) {
            if((getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0)
                return;
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            if((getWindow().getAttributes().flags  & android.view.WindowManager.LayoutParams.FLAG_SECURE) == 0)
                return;
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
    /**
     * Each case returns after its work, so only one action runs per click.
     */
    @OnClick({R.id.ll_im, R.id.ll_gift, R.id.ll_chat_audio, R.id.ll_chat_video, R.id.rl_inv_video, R.id.rl_inv_ios})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_inv_video: {
                final String customerId = this.customerId;
                // A P2P custom notification to the shown user, with push and push nickname on and
                // no unread-count change.
                CustomNotification mCustomNotification = new CustomNotification();
                mCustomNotification.setSessionId(customerId);
                mCustomNotification.setSessionType(SessionTypeEnum.P2P);
                CustomNotificationConfig config = new CustomNotificationConfig();
                config.enablePush = true;
                config.enablePushNick = true;
                config.enableUnreadCount = false;
                mCustomNotification.setConfig(config);
                // The LiveCallBean is serialized with Gson and becomes the notification content.
                LiveCallBean liveCallBean = new LiveCallBean(1, 1, "");

                //创建一个消息
                Gson gson = new Gson();
                String json = gson.toJson(liveCallBean);
                mCustomNotification.setContent(json);

                //发送这个消息
                if (NIMClient.getStatus() != StatusCode.LOGINED) {
                    ImManager.SingletonHolder.instance.loginIm();
                }
                // The sent JSON and the activity go to ProfileRequestCallback, which receives the
                // send result.
                NIMClient.getService(MsgService.class).sendCustomNotification(mCustomNotification).setCallback(new ProfileRequestCallback(this, json));
                //向服务器发一个消息
                addDisposable(api.inviteToVideo(customerId).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new HomepageSubscriber(this)));
                // Hiding the entry lets the invite be sent once per visit.
                this.mRlInvVideo.setVisibility(View.GONE);
                // Posts the invited user's id on the shared event bus for other screens to react
                // to.
                EventBus.Holder.INSTANCE.subject.onNext(new CustomerRef(this.customerId));
                //邀请提示Dialog
                PopupDialogs.showConfirmWithCancel(context, String.format(getString(R.string.a0m), nickname), getString(R.string.vg), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                });
                return;
            }
            case R.id.ll_chat_video: {
                // Video calls need both microphone and camera. HomepageDialogCallback receives the
                // grant result, with 0 for video, 1 for audio and 2 for gifts.
                addDisposable(new RxPermissions(
                        this)
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .subscribe(new HomepageDialogCallback(this, 0)));
                return;
            }
            case R.id.ll_chat_audio: {
                addDisposable(new RxPermissions(
                        this)
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new HomepageDialogCallback(this, 1)));
                return;
            }
            case R.id.ll_im:
                // Opened from a chat with the user equal to AppGlobals.channel, the chat entry
                // closes this screen instead of starting another ChatActivity.
                if (isChat && customerId.equals(AppGlobals.channel)) {
                    finish();
                } else {
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("targetId", customerId);
                    intent.putExtra("sessionType", SessionTypeEnum.P2P.getValue());
                    // The thirdText extra is added only for a non-empty type text.
                    if (!TextUtils.isEmpty(thirdCustomerTypeText)) {
                        intent.putExtra("thirdText", thirdCustomerTypeText);
                    }
                    context.startActivity(intent);
                }
                return;
            case R.id.rl_inv_ios: {
                final String customerId = this.customerId;
                // Intimacy is fetched again at tap time, so the limit check uses current amounts
                // rather than the ones loaded with the profile.
                addDisposable(this.api.getIntimacy(customerId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BasePresenter<IntimacyInfo>() {
                            @Override
                            public void onNext(@NonNull IntimacyInfo intimacyInfo) {
                                if (intimacyInfo != null && intimacyInfo.flowEachOther) {
                                    // The invite message is sent only once intimacyAmount reaches
                                    // the limit. Otherwise a dialog shows the limit and the
                                    // current amount. The env is tagged only for non-"solnora"
                                    // types.
                                    if (intimacyInfo.intimacyAmount >= intimacyInfo.intimacyCountLimit) {
                                        CustomMessageBody body = new CustomMessageBody();
                                        // The content string is "invvideo" followed by the
                                        // caller's accessId; an accessId of "42" gives
                                        // "invvideo42".
                                        IMMessage message = MessageBuilder.createCustomMessage(customerId, SessionTypeEnum.P2P, "invvideo" + AppGlobals.accessId, body);
                                        if (!TextUtils.isEmpty(thirdCustomerTypeText) && !"solnora".equals(thirdCustomerTypeText)) {
                                            message.setEnv(thirdCustomerTypeText);
                                        }
                                        // Sent with resend set to false. SendCallback gets the
                                        // activity through SendAction.
                                        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new SendCallback(new SendAction(HomepageActivity.this)));
                                    } else {
                                        // Shows the limit and the current amount, each formatted
                                        // with StringUtil.doubleToString.
                                        PopupDialogs.showConfirm(HomepageActivity.this.context, String.format(getString(R.string.s9), StringUtil.doubleToString(intimacyInfo.intimacyCountLimit), StringUtil.doubleToString(intimacyInfo.intimacyAmount)));
                                    }
                                }
                            }
                        }));
                return;
            }
            case R.id.ll_gift: {
                // Gifts come from the local database. A null or empty list triggers fetchGifts
                // instead of opening the store.
                List<AppGiftBean> giftList = DaoManager.getAllGift();
                if (giftList != null && giftList.size() != 0) {
                    // A dialog that is already built is shown again rather than rebuilt.
                    if (giftStoreDialog != null) {
                        this.giftStoreDialog.show();
                    } else {
                        // The builder takes the cached gift list. Its listener is
                        // HomepageDialogCallback with type 2.
                        GiftStoreDialog.Builder builder = new GiftStoreDialog.Builder(context, giftList);
                        builder.listener = new HomepageDialogCallback(this, 2);
                        giftStoreDialog = builder.create();
                    }
                } else {
                    addDisposable(api.fetchGifts());
                }
                return;
            }
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the info page first returns to page 0. Only back on page 0 closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewPager.getCurrentItem() == 0) {
                finish();
            } else {
                mViewPager.setCurrentItem(0, true);
            }
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves the pages from the activity's fragments list, so the page count follows that list.
     */
    public class HomepagePagerAdapter extends FragmentPagerAdapter {
        public HomepagePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be treated as changed whenever notifyDataSetChanged
            // is called.
            return POSITION_NONE;
        }


        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The pages carry no titles.
            return "";
        }
    }

    /**
     * Hands the activity to SendCallback, which confirms the sent video-invite message.
     */
    public static class SendAction {
        /**
         * Activity passed through to SendCallback.
         */
        public final HomepageActivity activity;

        public SendAction(HomepageActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Code 0 shows msg as a toast, and 5001 opens the recharge popup. Any other code shows msg in
     * a confirm dialog whose listener is HomepageDismissListener. For example, code 7 with msg
     * "busy" shows a dialog reading "busy".
     */
    public static void handleError(HomepageActivity activity, final int code, String msg) {
        if (code == 0) {
            app.dispatch.AppUtils.showToastText(msg);
        } else if (code == 5001) {
            activity.getString(R.string.a22);
            AppUtils.showRechargePopup(activity.context);
        } else {
            PopupDialogs.showConfirmWithCancel(activity.context, msg,
                    activity.getString(R.string.vg), new HomepageDismissListener(activity));
        }
    }

    /**
     * Opens the profile with isChat false and the given inviteType; inviteType 1 keeps the
     * invite-video entry hidden.
     */
    public static void startWithInviteType(Context context, String customerId, int inviteType) {
        Intent intent = IntentFactory.newIntent(context, HomepageActivity.class, "customerId", customerId);
        intent.putExtra("isChat", false);
        intent.putExtra("inviteType", inviteType);
        context.startActivity(intent);
    }

    /**
     * Opens the profile with the given isChat value. inviteType is not put, so initData reads it
     * as 0.
     */
    public static void startWithChat(Context context, String customerId, boolean isChat) {
        Intent intent = IntentFactory.newIntent(context, HomepageActivity.class, "customerId", customerId);
        intent.putExtra("isChat", isChat);
        context.startActivity(intent);
    }
}
