/*
 * Runs one side of a paid one-to-one video call, from ringing to the rating screen. The static
 * starters pack the server's session ids into an intent; initView unpacks them and hands them to
 * VideoChatPresenter, then either starts the backend session and rings at once (caller) or waits
 * for the accept tap (callee). The RTC engine starts only after the camera and microphone check
 * and joins the session's channel. Its callbacks hop to the UI thread, where onRemoteJoined marks
 * the call connected and fetches the price. The presenter reports back through the VideoChatView
 * methods, and once initView's checks pass, the ending paths here all go through leaveCall, whose
 * finishing flag lets it run only once and makes late async callbacks stand down.
 */
package com.solnora.live.ui.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.ChatMsgDialog;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.solnora.live.util.dialog.LiveDialogPopupView;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.VideoSetView;
import com.solnora.live.widget.giftani.GiftView;
import com.solnora.live.widget.imageview.HeadImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.gift.anim.GiftInfo;
import app.live.video.LiveChatListener;
import app.live.video.LiveChatScreenshotCallback;
import app.live.video.VideoChatPresenter;
import app.live.video.VideoChatView;
import app.live.video.VideoPriceCallback;
import app.model.ApiResponse;
import app.model.ChatMessage;
import app.model.CustomerInfo2;
import app.net.BasePresenter;
import app.util.AppGlobals;

import base.BaseActivity2;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The one-to-one video call screen. The caller opens it after the server handed out a session
 * (startCall / startMatchCall with isAnswer false): it rings the other side over IM and joins the
 * RTC channel at once. The callee opens it from the IM invite (isAnswer true) and joins once it
 * accepts. The call counts as connected when the other side shows up in the channel; from then a
 * one-second timer shows the time and the balance left, and either side's hang-up ends it.
 */
public class LiveChatActivity extends BaseActivity2 implements VideoChatView {
    public static final int CODE_UNSET = 0;
    /** The caller gives up ringing after this long. */
    public static final long RING_TIMEOUT_SECONDS = 60;
    /**
     * Handed to RtcEngine.create as the app id in initRtcEngine.
     */
    public static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    public FrameLayout mFlRemoteContainer;
    public FrameLayout mFlLocalContainer;
    public ImageView mIvSendMsg;
    public ImageView mIvGift;
    public FrameLayout mFlBtmContainer;
    public ImageView mIvAccept;
    public ImageView mIvBreakCall;
    public ImageView mIvReject;
    public ImageView mIvImageBg;
    public RelativeLayout mRlCallBtn;
    public RecyclerView mRcvIm;
    public GiftView mGiftAni;
    public TextView mTvName;
    public ImageView mIvAddFollow;
    public LinearLayout mLlNameAdd;
    public TextView mTvTimer;
    public TextView mTvAudioTips;
    public VideoSetView mVideoSetView;
    public HeadImageView mTvPhotoI;
    public ImageView mIvSexI;
    public TextView mItemTvAgeI;
    public LinearLayout mLayoutAgeSexI;
    public TextView mTvNameI;
    public LinearLayout mFlInfoContainerI;
    public SVGAImageView mSVGAImageView;
    public ImageView mIvMuteVideo;
    public TextView mTvCallMin;
    public TextView mTvFemaleShowP;
    public TextView mTvCity;
    public TextView mTvSpTf;
    public TextView mTvSpeechText;
    public ImageView mIvVideoRecharge;
    public LinearLayout mLlTranContainer;
    public HeadImageView mIvHtop;
    public CommonShapeButton mBtnMatchTips;
    public TextView mTvUCity;
    public TextView mTvVideoTips;

    public VideoChatPresenter presenter;
    public RtcEngine rtcEngine;
    public GiftStoreDialog giftStoreDialog;
    public ChatMsgDialog chatMsgDialog;
    public LiveDialogPopupView liveDialogView;
    /** Report reasons, fetched once from the server. */
    public String[] optionNames;

    /**
     * The session values below come from the intent extras. initView reads them once, and
     * startSession, the report parameters and the rating screen reuse them.
     */
    public String customerId;
    public boolean isAnswer;
    public String channelName;
    public String channelKey;
    public String sessionNo;
    public String sessionToken;
    /**
     * Only startCall puts this extra, so a call opened by startMatchCall has it null.
     */
    public String customerType;
    /**
     * True only for calls opened by startMatchCall; startCall leaves the extra unset, so it reads
     * false.
     */
    public boolean matchMode;
    /**
     * startCall stores 1 when chatCall is true and 0 otherwise; match calls pass their own value
     * through.
     */
    public int callType;
    /**
     * When the caller has a match card, startSession passes true as its last argument; for the
     * callee that argument is always false.
     */
    public boolean haveMatchCard;

    /** The engine is wanted; it starts as soon as the screen is in front. */
    public boolean enginePending;
    /** The screen is in front (between onResume and onPause). */
    public boolean resumed;
    /** The callee accepted here, so a later failure must be reported as a reject. */
    public boolean inCall;
    /** The other side is in the channel. */
    public boolean connected;
    /** A report screenshot is being taken; blocks another until done. */
    public boolean ready;
    /** Remote frames can be grabbed from the engine; otherwise reports capture the screen. */
    public boolean videoCall;
    /**
     * Whether this side's camera stream is switched off; the iv_mute_video button flips it.
     */
    public boolean videoMuted;
    /**
     * Set once by leaveCall and never cleared. initRtcEngine, onRemoteJoined, showRemoteVideo and
     * the gift animation check it, so work that finishes after the screen started closing does
     * nothing.
     */
    public boolean finishing;
    /**
     * The uid seen in the first onUserJoined. onUserOffline ends the call only for this uid.
     */
    public int remoteUid;
    /**
     * The last timer text from showCountdown, passed to the rating screen as timeStr. It stays
     * empty if the clock never ticked.
     */
    public String lastTime = "";
    /**
     * Filled by showCustomerInfo, or by showUserInfo when still empty. The gift banner and the
     * rating screen read both.
     */
    public String remoteName;
    public String remoteAvatar;

    /**
     * Set only on the caller's path; for the callee it stays null, so every dispose below checks
     * for null first.
     */
    public Disposable ringTimer;
    public MessageAdapter messageAdapter;
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Example: chatCall true stores callType 1, false stores 0; customerType is put as given, even
     * when it is null.
     */
    public static void startCall(Context context, String customerId, boolean isAnswer, String channelName,
            String channelKey, String sessionNo, String sessionToken, String customerType, boolean chatCall,
            boolean matchCard) {
        Intent intent = callIntent(context, customerId, isAnswer, channelName, channelKey, sessionNo, sessionToken,
                matchCard);
        intent.putExtra("customerType", customerType);
        intent.putExtra("callType", chatCall ? 1 : 0);
        context.startActivity(intent);
    }

    /** A call that came out of random matching; callType tells which kind of match. */
    public static void startMatchCall(Context context, String customerId, boolean isAnswer, String channelName,
            String channelKey, String sessionNo, String sessionToken, int callType, boolean matchCard) {
        Intent intent = callIntent(context, customerId, isAnswer, channelName, channelKey, sessionNo, sessionToken,
                matchCard);
        intent.putExtra("matchMode", true);
        intent.putExtra("callType", callType);
        context.startActivity(intent);
    }

    /**
     * The extras shared by both starters; initView reads them back under the same keys.
     */
    private static Intent callIntent(Context context, String customerId, boolean isAnswer, String channelName,
            String channelKey, String sessionNo, String sessionToken, boolean matchCard) {
        Intent intent = new Intent(context, LiveChatActivity.class);
        // Calls also start from the IM service, whose context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("customerId", customerId);
        intent.putExtra("isAnswer", isAnswer);
        intent.putExtra("channelName", channelName);
        intent.putExtra("channelKey", channelKey);
        intent.putExtra("sessionNo", sessionNo);
        intent.putExtra("sessionToken", sessionToken);
        intent.putExtra("matchCard", matchCard);
        return intent;
    }

    /** Lists the report reasons; choosing one reports the call with a screenshot. */
    public static void showOptionsDialog(LiveChatActivity activity) {
        // Returns quietly when the reasons are absent or empty, so the list never opens blank.
        if (activity.optionNames == null || activity.optionNames.length == 0) {
            return;
        }
        new XPopup.Builder(activity).asBottomList(activity.getString(R.string.live_report_title), activity.optionNames,
                null, -1, new LiveChatScreenshotCallback(activity)).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_chat;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        isAnswer = intent.getBooleanExtra("isAnswer", false);
        channelName = intent.getStringExtra("channelName");
        channelKey = intent.getStringExtra("channelKey");
        sessionNo = intent.getStringExtra("sessionNo");
        sessionToken = intent.getStringExtra("sessionToken");
        customerType = intent.getStringExtra("customerType");
        matchMode = intent.getBooleanExtra("matchMode", false);
        callType = intent.getIntExtra("callType", 0);
        haveMatchCard = intent.getBooleanExtra("matchCard", false);
        // Without the other side's id or the session number there is nothing to join. The screen
        // closes before the presenter or the launcher exist, which is why onDestroy checks
        // presenter for null.
        if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(sessionNo)) {
            finish();
            return;
        }

        // Registered during setup, as the activity result API requires. The grant is true only
        // when no requested permission came back false, e.g. camera granted but microphone denied
        // gives false.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> new LiveChatListener(this, 1).accept(!result.containsValue(Boolean.FALSE)));

        messageAdapter = new MessageAdapter();
        // Each new message list is shown at its end by onMessageListChanged.
        mRcvIm.setLayoutManager(new LinearLayoutManager(this));
        mRcvIm.setAdapter(messageAdapter);

        // The presenter reports back through this screen's VideoChatView methods, so view must be
        // set before any request starts.
        presenter = new VideoChatPresenter(api);
        presenter.view = this;
        presenter.getMessages();
        if (isAnswer) {
            // Still ringing: the backend takes video/init as the answer, so the session starts on
            // accept; until then a refusal needs only the session's ids, and the caller shows.
            presenter.customerId = customerId;
            presenter.askCustomerId = customerId;
            presenter.answerCustomerId = AppGlobals.accessId;
            presenter.channelName = channelName;
            presenter.sessionTag = channelKey;
            presenter.sessionNo = sessionNo;
            presenter.sessionToken = sessionToken;
            presenter.customerType = customerType;
            presenter.loadUserInfo();
        } else {
            startSession();
        }

        // Call controls such as gift and chat stay hidden until onRemoteJoined shows them.
        mFlBtmContainer.setVisibility(View.GONE);
        mTvTimer.setText("");
        if (isAnswer) {
            mIvAccept.setVisibility(View.VISIBLE);
            mIvReject.setVisibility(View.VISIBLE);
            mIvBreakCall.setVisibility(View.GONE);
            mTvVideoTips.setText(R.string.a0o);
        } else {
            mIvAccept.setVisibility(View.GONE);
            mIvReject.setVisibility(View.GONE);
            mIvBreakCall.setVisibility(View.VISIBLE);
            mTvVideoTips.setText(R.string.live_calling);
            // Rings the other side, then waits in the channel for it to join.
            presenter.sendCallMessage(0, 0);
            requestCallPermissions();
            // Fires once, after 60 seconds. If onRemoteJoined has not disposed it by then, the
            // caller shows a toast and cancels the call.
            ringTimer = Flowable.timer(RING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        if (!connected) {
                            AppUtils.showToastRes(R.string.vc);
                            cancelCall();
                        }
                    });
        }
    }

    /** Joins the session on the backend (video/init): the caller at once, the callee on accept. */
    public void startSession() {
        // Example with this user A calling B: the asker is A and the answerer B. When A answers a
        // call from B, the asker is B (customerId) and the answerer A (me).
        String me = AppGlobals.accessId;
        // The caller is the asker; when answering, the other side is.
        presenter.startSession(isAnswer, isAnswer ? customerId : me, isAnswer ? me : customerId, customerId,
                channelName, channelKey, sessionNo, sessionToken, customerType, matchMode, callType, haveMatchCard,
                !isAnswer && haveMatchCard);
    }

    /** Asks for camera and microphone; LiveChatListener.accept gets the answer. */
    public void requestCallPermissions() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The result is true only if every permission is already granted; any single missing one
        // sends the request through the launcher, whose result goes to the same accept call.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            new LiveChatListener(this, 1).accept(Boolean.TRUE);
        } else {
            permissionLauncher.launch(permissions);
        }
    }

    @Override
    public void onResume() {
        // The engine is created only while the screen is in front. A request made in the
        // background leaves enginePending set, and this picks it up on return.
        super.onResume();
        resumed = true;
        if (enginePending) {
            initRtcEngine();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super so nothing after this point counts the screen as in front.
        resumed = false;
        super.onPause();
    }

    /** Starts the engine with the local preview and joins the session's channel. */
    public void initRtcEngine() {
        // Cleared first, so a later onResume does not start it again, even when this call returns
        // early.
        enginePending = false;
        // A second start, or one after leaveCall, would create a second engine or rejoin a call
        // that is ending.
        if (rtcEngine != null || finishing) {
            return;
        }
        try {
            rtcEngine = RtcEngine.create(this, AGORA_APP_ID, eventHandler);
        } catch (Exception e) {
            // Without an engine the call cannot go on, so the screen leaves right away (hungUp
            // false) and does not tell the other side it hung up.
            AppUtils.showToastText(e.getMessage());
            leaveCall(false);
            return;
        }
        // Video must be on before the encoder, beauty and local canvas settings are applied.
        rtcEngine.enableVideo();
        // Encodes at the VD_840x480 preset, 15 frames per second and fixed portrait orientation.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_840x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        // Applies the current panel settings once; the listener below applies later changes.
        rtcEngine.setBeautyEffectOptions(mVideoSetView.configEnabled, mVideoSetView.getBeautyOptions());
        // Beauty changes reach the engine from now on (LiveChatListener.onConfigChanged).
        mVideoSetView.setConfigListener(new LiveChatListener(this, 1));
        SurfaceView local = RtcEngine.CreateRendererView(this);
        // Draws the small local preview above the full-screen remote surface.
        local.setZOrderMediaOverlay(true);
        // Any earlier surface is removed so the container holds exactly one preview.
        mFlLocalContainer.removeAllViews();
        mFlLocalContainer.addView(local, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rtcEngine.setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        rtcEngine.startPreview();
        try {
            // The presenter then receives frames for report screenshots, which is what videoCall
            // records.
            VideoFrameHelp.InstanceHolder.INSTANCE.registerVideoFrameObserver(presenter);
            videoCall = true;
        } catch (LinkageError e) {
            // The frame plugin is a native library; without it reports capture the screen instead.
            videoCall = false;
        }
        // channelKey goes in as the token. Uid 0 lets the engine pick this side's uid.
        rtcEngine.joinChannel(channelKey, channelName, "", 0);
    }

    /**
     * The engine calls these on its own thread, so each one moves its work to the UI thread before
     * touching views or call state.
     */
    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> onRemoteJoined(uid));
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // Decoding the first frame comes after the join, so the remote view is set up here and
            // not in onRemoteJoined.
            runOnUiThread(() -> showRemoteVideo(uid));
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            runOnUiThread(() -> {
                // The background image, set by showCallParams when a popup image is given, covers
                // the blank remote video while it is off.
                mIvImageBg.setVisibility(muted ? View.VISIBLE : View.GONE);
                mTvAudioTips.setVisibility(muted ? View.VISIBLE : View.GONE);
                mTvAudioTips.setText(R.string.live_remote_video_off);
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // The other side left the channel: the call is over here too.
            runOnUiThread(() -> {
                // Leaving before the call connected, or by some other uid, does not end the call.
                if (uid == remoteUid && connected) {
                    leaveCall(false);
                }
            });
        }

        @Override
        public void onError(int err) {
            // Only shows the error code; the call itself carries on.
            runOnUiThread(() -> AppUtils.showToastText("RTC error " + err));
        }
    };

    /** The other side is in the channel: the call is connected and the clock starts. */
    public void onRemoteJoined(int uid) {
        // Only the first join after start counts. A rejoin, or a join after leaving began, changes
        // nothing.
        if (finishing || connected) {
            return;
        }
        // Recorded before connected is set, so onUserOffline can match the uid once the call
        // counts as connected.
        remoteUid = uid;
        connected = true;
        // The other side answered, so the 60-second ring timeout must not cancel the call.
        if (ringTimer != null) {
            ringTimer.dispose();
        }
        mRlCallBtn.setVisibility(View.GONE);
        mFlInfoContainerI.setVisibility(View.GONE);
        mFlBtmContainer.setVisibility(View.VISIBLE);
        mIvImageBg.setVisibility(View.GONE);
        mTvVideoTips.setText("");
        // The session's price and limits come back first; VideoPriceCallback then starts the clock.
        HashMap<String, Object> params = new HashMap<>();
        // Both ids come from the presenter, which set them in startSession or, for the callee, in
        // initView.
        params.put("askCustomerId", presenter.askCustomerId);
        params.put("answerCustomerId", presenter.answerCustomerId);
        params.put("sessionNo", sessionNo);
        params.put("sessionToken", sessionToken);
        presenter.addDisposable(api.service.getVideoCallFee(api.buildRequestBody("video/updateSession",
                AppGlobals.getGson().toJson(params)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new VideoPriceCallback(presenter)));
    }

    public void showRemoteVideo(int uid) {
        // A first frame can arrive after leaveCall has destroyed the engine; the guard skips it
        // then.
        if (rtcEngine == null || finishing) {
            return;
        }
        SurfaceView remote = RtcEngine.CreateRendererView(this);
        // Replaces any earlier remote surface, e.g. after the first frame is decoded again.
        mFlRemoteContainer.removeAllViews();
        mFlRemoteContainer.addView(remote, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rtcEngine.setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /** The caller gives up before the other side answered. */
    public void cancelCall() {
        // The caller passes false here; the callee's declines pass true. The cancel message (3)
        // goes out before leaving, while the presenter is still live.
        presenter.cancelSession(false);
        presenter.sendCallMessage(3, 0);
        leaveCall(false);
    }

    /**
     * Leaves the channel and closes the screen. hungUp: the user ended a connected call here, so the
     * other side is told. A call that was connected goes on to the rating screen.
     */
    public void leaveCall(boolean hungUp) {
        // Several paths can end the call at nearly the same time (ring timeout, remote offline,
        // hang-up message). The first one through does the work and the rest return here.
        if (finishing) {
            return;
        }
        finishing = true;
        // Only a hang-up by this user on a connected call sends message 4; a cancel or reject has
        // already sent its own message.
        if (hungUp && connected) {
            presenter.sendCallMessage(4, 0);
        }
        // Stops the presenter's running subscription, such as the call clock, before the engine
        // goes.
        if (presenter.disposable != null) {
            presenter.disposable.dispose();
        }
        if (ringTimer != null) {
            ringTimer.dispose();
        }
        releaseEngine();
        // Example: a call that connected and ran to "02:15" opens the rating screen with timeStr
        // "02:15"; a cancelled or refused call just closes.
        if (connected) {
            Intent intent = new Intent(this, LiveRateActivity.class);
            intent.putExtra("sessionNo", sessionNo);
            intent.putExtra("timeStr", lastTime);
            intent.putExtra("headUrl", remoteAvatar);
            intent.putExtra("nickName", remoteName);
            startActivity(intent);
        }
        finish();
    }

    public void releaseEngine() {
        // Detached first so beauty changes from the panel no longer reach the engine being
        // destroyed.
        if (mVideoSetView != null) {
            mVideoSetView.setConfigListener(null);
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine.stopPreview();
            // Destroys the engine for the whole process, and the field is nulled, so a second call
            // (leaveCall, then onDestroy) does nothing.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // On accept the callee first joins the session on the backend, then tells the caller (1),
        // then starts the engine through the permission check. inCall records that the accept
        // happened.
        if (id == R.id.iv_accept) {
            inCall = true;
            mIvAccept.setVisibility(View.GONE);
            mIvReject.setVisibility(View.GONE);
            mIvBreakCall.setVisibility(View.VISIBLE);
            mTvVideoTips.setText(R.string.live_connecting);
            startSession();
            presenter.sendCallMessage(1, 0);
            requestCallPermissions();
        } else if (id == R.id.iv_reject) {
            // A decline: the session is cancelled with true, the caller is sent 2, and the screen
            // closes without a rating.
            presenter.cancelSession(true);
            presenter.sendCallMessage(2, 0);
            leaveCall(false);
        } else if (id == R.id.iv_break_call || id == R.id.iv_close) {
            // When connected, a confirm dialog comes first and its action decides. Before that,
            // the callee declines (even after accepting) and the caller cancels.
            if (connected) {
                PopupDialogs.showConfirmWithCancel(this, getString(R.string.live_hang_up_confirm), getString(R.string.vg),
                        new LiveChatListener(this, 0));
            } else if (isAnswer) {
                presenter.cancelSession(true);
                presenter.sendCallMessage(2, 0);
                leaveCall(false);
            } else {
                cancelCall();
            }
        } else if (id == R.id.iv_send_msg) {
            // Built once and kept; its listener gets what the user sends.
            if (chatMsgDialog == null) {
                ChatMsgDialog.Builder builder = new ChatMsgDialog.Builder(this);
                builder.listener = new LiveChatListener(this, 1);
                chatMsgDialog = builder.create();
            }
            chatMsgDialog.show();
        } else if (id == R.id.iv_gift) {
            // With no gifts stored yet, this tap only fetches them. With gifts stored, it builds
            // the dialog and keeps it, and later taps call show() on it.
            if (giftStoreDialog != null) {
                giftStoreDialog.show();
            } else {
                List<AppGiftBean> gifts = DaoManager.getAllGift();
                if (gifts == null || gifts.isEmpty()) {
                    addDisposable(api.fetchGifts());
                } else {
                    GiftStoreDialog.Builder builder = new GiftStoreDialog.Builder(this, gifts);
                    builder.listener = new LiveChatListener(this, 1);
                    giftStoreDialog = builder.create();
                }
            }
        } else if (id == R.id.iv_mute_video) {
            // The dimmed icon and the hidden preview follow the flag even before the engine
            // exists; the engine is told only once it is running.
            videoMuted = !videoMuted;
            mIvMuteVideo.setAlpha(videoMuted ? 0.4f : 1f);
            mFlLocalContainer.setVisibility(videoMuted ? View.INVISIBLE : View.VISIBLE);
            if (rtcEngine != null) {
                rtcEngine.muteLocalVideoStream(videoMuted);
            }
        } else if (id == R.id.iv_video_set_dia) {
            // Built once with its listener and a fresh PopupInfo, then reused.
            if (liveDialogView == null) {
                liveDialogView = new LiveDialogPopupView(this);
                liveDialogView.listener = new LiveDialogListener(this);
                liveDialogView.popupInfo = new PopupInfo();
            }
            liveDialogView.show();
        } else if (id == R.id.iv_add_follow) {
            // The follow button hides only when the server answers code 0; any other code shows
            // the server's message and keeps the button.
            addDisposable(api.addFollow(AppGlobals.accessId, customerId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                        @Override
                        public void onNext(ApiResponse<Object> response) {
                            if (response.getCode() == 0) {
                                mIvAddFollow.setVisibility(View.GONE);
                            } else {
                                AppUtils.showToastText(response.getMessage());
                            }
                        }
                    }));
        } else if (id == R.id.iv_video_recharge) {
            app.util.AppUtils.showRechargePopup(this);
        } else if (id == R.id.ll_tran_container) {
            // Starts translation once; later taps do nothing while it is on.
            if (!presenter.translateEnabled) {
                presenter.startVoiceTranslate();
            }
        } else if (id == R.id.gift_ani) {
            mGiftAni.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes the same way as the close button, so it asks first during a call and declines
        // or cancels before one.
        onClick(findViewById(R.id.iv_close));
    }

    @Override
    public void onDestroy() {
        // The screen can be destroyed without leaveCall, e.g. after initView's early finish. Each
        // step here checks for null and does nothing when leaveCall already ran.
        if (ringTimer != null) {
            ringTimer.dispose();
        }
        releaseEngine();
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    // ---- VideoChatView ----

    @Override
    public void showLoading() {
        mTvVideoTips.setText(R.string.live_connecting);
    }

    /** The callee accepted: the caller now waits for it in the channel. */
    @Override
    public void dismissLoading() {
        // Also shows "connecting", not a cleared tip, because the caller still waits for the
        // callee to appear in the channel.
        mTvVideoTips.setText(R.string.live_connecting);
    }

    @Override
    public void showCountdown(String time, int balance, long seconds) {
        // Kept for the rating screen, which leaveCall opens with the last time shown.
        lastTime = time;
        mTvTimer.setText(time);
        mTvCallMin.setText(getString(R.string.live_coins_left, balance));
    }

    @Override
    public void showCallParams(List<Integer> checkTimes, int uploadInterval, int cutIntervalMin, int cutIntervalMax,
            String popUpImageUrl, int popUpTimeMs, String customerType, int popUpTime, int answerBalance) {
        // Only the popup image is used here; the other limits and timings are left to the
        // presenter.
        if (!TextUtils.isEmpty(popUpImageUrl)) {
            Glide.with(this).load(popUpImageUrl).into(mIvImageBg);
        }
    }

    /** The caller cancelled before this side answered. */
    @Override
    public void showConnecting() {
        // The caller cancelling ends this side too, without a rating because the call never
        // connected.
        AppUtils.showToastRes(R.string.n1);
        leaveCall(false);
    }

    /** Less than a minute of paid time is left. */
    @Override
    public void onCallConnected() {
        mIvVideoRecharge.setVisibility(View.VISIBLE);
        mTvSpTf.setText(R.string.live_low_balance);
    }

    /** The callee turned the call down. */
    @Override
    public void showReconnecting() {
        AppUtils.showToastRes(R.string.call_reply_content);
        leaveCall(false);
    }

    @Override
    public void showGift(AppGiftBean giftBean, boolean isMsgPush) {
        // isMsgPush: this side sent it. The banner shows the sender (name and avatar) and the gift.
        GiftInfo info = new GiftInfo(1);
        if (isMsgPush) {
            info.avatarUrl = AppGlobals.user != null ? AppGlobals.user.headUrl : "";
            info.nickName = AppGlobals.user != null ? AppGlobals.user.nickName : "";
        } else {
            info.avatarUrl = remoteAvatar;
            info.nickName = remoteName;
        }
        info.giftName = giftBean.getShowGiftName();
        info.giftImageUrl = giftBean.getShowImage();
        mGiftAni.setVisibility(View.VISIBLE);
        mGiftAni.addGift(info);
        // A gift with no animation URL shows only the banner.
        if (!TextUtils.isEmpty(giftBean.giftAnimationUrl)) {
            playGiftAnimation(giftBean.giftAnimationUrl);
        }
    }

    /** Plays a gift's full-screen animation once over the call. */
    public void playGiftAnimation(String url) {
        final URL animationUrl;
        // A malformed address is skipped quietly; the banner has already shown.
        try {
            animationUrl = new URL(url);
        } catch (MalformedURLException e) {
            return;
        }
        SVGAParser.Companion.shareParser().decodeFromURL(animationUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Decoding is asynchronous, so the result can arrive after the call ended; it is
                // dropped then.
                if (finishing) {
                    return;
                }
                mSVGAImageView.setVisibility(View.VISIBLE);
                // Played once; onFinished hides the view again, so the call video shows once more.
                mSVGAImageView.setLoops(1);
                mSVGAImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        mSVGAImageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                mSVGAImageView.setVideoItem(videoItem);
                mSVGAImageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void showCustomerInfo(CustomerInfo2 body) {
        CustomerInfo2.BaseInfo info = body.baseInfo;
        // Without base info nothing is shown, and showUserInfo may still fill the name and avatar.
        if (info == null) {
            return;
        }
        remoteName = info.nickName;
        remoteAvatar = info.headUrl;
        mTvName.setText(info.nickName);
        mTvNameI.setText(info.nickName);
        mItemTvAgeI.setText(getString(R.string.live_age, info.age));
        // sexType "1" picks the first background color; any other value, null included, picks the
        // second.
        mLayoutAgeSexI.setBackgroundColor("1".equals(info.sexType) ? Color.parseColor("#FF42A5F5")
                : Color.parseColor("#FFEC407A"));
        // Falls back to the country when the current city is empty, e.g. city "" and country
        // "Brazil" shows "Brazil" in both places.
        String city = !TextUtils.isEmpty(info.currentCity) ? info.currentCity : info.countryName;
        mTvCity.setText(city);
        mTvUCity.setText(city);
        mTvFemaleShowP.setText(info.videoCollectFees);
        // Relation 0 shows the follow button; any other value hides it.
        mIvAddFollow.setVisibility(body.relation == 0 ? View.VISIBLE : View.GONE);
        mTvPhotoI.loadPhoto(info.headUrl);
        mIvHtop.loadPhoto(info.headUrl);
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showToastText(msg);
    }

    /** The other side hung up. */
    @Override
    public void onCallEnded() {
        AppUtils.showToastRes(R.string.live_ended);
        leaveCall(false);
    }

    @Override
    public void showError(int code, String message) {
        if (code == 2) {
            // The content check failed: the call is ended.
            presenter.endSession();
            leaveCall(false);
        }
        AppUtils.showToastText(message);
    }

    @Override
    public void onTranslateStarted() {
        mLlTranContainer.setAlpha(0.5f);
        mTvSpTf.setText(R.string.live_translate_on);
    }

    @Override
    public void showUserInfo(UserInfo myInfo, UserInfo otherInfo) {
        // myInfo is the other side (the presenter looks it up by customerId).
        if (myInfo == null) {
            return;
        }
        // Only fills fields showCustomerInfo left empty, so server data wins whichever answer
        // arrives first.
        if (TextUtils.isEmpty(remoteName)) {
            remoteName = myInfo.getName();
            mTvName.setText(remoteName);
            mTvNameI.setText(remoteName);
        }
        if (TextUtils.isEmpty(remoteAvatar)) {
            remoteAvatar = myInfo.getAvatar();
            mTvPhotoI.loadPhoto(remoteAvatar);
            mIvHtop.loadPhoto(remoteAvatar);
        }
    }

    @Override
    public void onMessageListChanged() {
        messageAdapter.notifyDataSetChanged();
        // With an empty list the position is max(0, -1) = 0, so the list never scrolls to a
        // negative row.
        mRcvIm.scrollToPosition(Math.max(0, messageAdapter.getItemCount() - 1));
    }

    /** The chat lines of the call, one text row each. */
    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setTextColor(Color.WHITE);
            text.setPadding(8, 4, 8, 4);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Reads the presenter's list at bind time, so rows always show its current contents.
            ChatMessage message = presenter.getMessages().get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(message.msgShow);
            // Messages from the other side are white; this side's use the second color.
            text.setTextColor(message.isReceived ? Color.WHITE : Color.parseColor("#FFFFD54F"));
        }

        @Override
        public int getItemCount() {
            // Zero while there is no presenter, so the list can be laid out safely before one
            // exists.
            return presenter == null ? 0 : presenter.getMessages().size();
        }
    }

    /** What the call screen's helpers hold on to. */
    public static class ActionListener {
        /**
         * The helpers keep the activity and reach its fields and methods through this reference.
         */
        public final LiveChatActivity activity;

        public ActionListener(LiveChatActivity activity) {
            this.activity = activity;
        }
    }

    /** Handles the buttons of the call's options popup (LiveDialogPopupView). */
    public static class LiveDialogListener extends ActionListener implements LiveDialogPopupView.OnDialogListener {
        public LiveDialogListener(LiveChatActivity activity) {
            super(activity);
        }
    }

    /** Shows recognised speech (SpeechTextTask) on the call screen. */
    public static class SpeechListener extends ActionListener {
        public SpeechListener(LiveChatActivity activity) {
            super(activity);
        }
    }
}
