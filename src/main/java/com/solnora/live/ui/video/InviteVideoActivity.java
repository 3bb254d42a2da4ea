package com.solnora.live.ui.video;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.widget.imageview.HeadImageView;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.live.video.InviteCancelAction;
import app.live.video.NoOpAction;
import app.model.ApiResponse;
import app.model.CustomerInfo2;
import app.model.VideoCallSession;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.AppGlobals;

import base.BaseActivity2;

/**
 * An invitation to a video call. videoType 5: the user targetId invited this user (an IM
 * notification); "Video call" checks camera and microphone, then the price against the balance, and
 * calls back. videoType 4: the app's own periodic invitation with no one named; "Video call" opens
 * the main screen to pick someone. Either way "Later" closes it, as does waiting too long.
 */
public class InviteVideoActivity extends BaseActivity2 {
    public static final int DEFAULT_CODE = 0;
    /** The invitation closes itself after this long. */
    public static final long AUTO_CLOSE_MILLIS = 30_000;
    /** The server's code for a balance too low to call. */
    public static final int CODE_NO_BALANCE = 5001;

    public String targetId;
    public int videoType;
    /** The inviter's price per minute; empty until loadUserInfo has it. */
    public String videoFee = "";
    /**
     * This blocks a second call request while one is out. It is cleared on both error and reply.
     */
    public boolean requesting;

    public HeadImageView mIvHead;
    public TextView mTvName;
    public TextView mTvFee;

    /**
     * Tied to the main looper, so delayed tasks run on the UI thread and
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public InviteCallback callback;
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_video;
    }

    @Override
    public void initView() {
        targetId = getIntent().getStringExtra("targetId");
        // A missing videoType is read as 4, the invitation with no one named.
        videoType = getIntent().getIntExtra("videoType", 4);
        mIvHead = findViewById(R.id.iv_invite_head);
        mTvName = findViewById(R.id.tv_invite_name);
        mTvFee = findViewById(R.id.tv_invite_fee);
        findViewById(R.id.tv_invite_call).setOnClickListener(v -> respondInvite(true));
        findViewById(R.id.tv_invite_later).setOnClickListener(v -> respondInvite(false));
        callback = new InviteCallback(this);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    try {
                        new com.google.android.exoplayer2.offline.MultiOwnerCallback(this).accept(!result.containsValue(Boolean.FALSE));
                    } catch (Exception e) {
                        AppUtils.showToastText(e.getMessage());
                    }
                });
        // Without a target nothing is loaded, and the name and fee stay as laid out.
        if (!TextUtils.isEmpty(targetId)) {
            loadUserInfo(targetId);
        }
        // The auto-close is scheduled once. Any answer or onDestroy cancels it.
        handler.postDelayed(new InviteFinishTask(callback), AUTO_CLOSE_MILLIS);
    }

    /** accept: go on to the call (or, with no one named, to the main screen); otherwise close. */
    public void respondInvite(boolean accept) {
        // The auto-close is cancelled first, so it cannot finish the screen during the permission
        // request or call setup.
        handler.removeCallbacksAndMessages(null);
        if (!accept) {
            new InviteFinishTask(callback).run();
        } else if (TextUtils.isEmpty(targetId)) {
            // The main screen opens before this screen closes.
            new InviteOpenMainTask(callback).run();
            new InviteFinishTask(callback).run();
        } else {
            permissionLauncher.launch(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
        }
    }

    /** Shows who invited and at what price. */
    public void loadUserInfo(String customerId) {
        addDisposable(api.getCustomerInfo(customerId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<CustomerInfo2>>() {
                    @Override
                    public void onNext(ApiResponse<CustomerInfo2> response) {
                        CustomerInfo2 info = response.getData();
                        // A non-zero code or missing info leaves the name, photo and fee
                        // unchanged.
                        if (response.getCode() != 0 || info == null || info.baseInfo == null) {
                            return;
                        }
                        mTvName.setText(info.baseInfo.nickName);
                        mIvHead.loadPhoto(info.baseInfo.headUrl);
                        // A null fee becomes empty, and an empty fee leaves the fee line blank.
                        videoFee = info.baseInfo.videoCollectFees == null ? "" : info.baseInfo.videoCollectFees;
                        mTvFee.setText(TextUtils.isEmpty(videoFee) ? "" : getString(R.string.invite_fee, videoFee));
                    }
                }));
    }

    /** Opens a call session with customerId and goes to the call screen. */
    public void requestVideo(String customerId) {
        if (requesting) {
            return;
        }
        requesting = true;
        addDisposable(api.getChannelKey(AppGlobals.accessId, customerId, 1, 0L)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<VideoCallSession>>(context) {
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        // Clearing the flag on error lets the user try the call again.
                        requesting = false;
                    }

                    @Override
                    public void onNext(ApiResponse<VideoCallSession> response) {
                        // The flag is cleared before the code is checked, so any reply allows
                        // another try.
                        requesting = false;
                        VideoCallSession session = response.getData();
                        if (response.getCode() == 0 && session != null) {
                            LiveChatActivity.startCall(context, customerId, false, session.agoraChannel,
                                    session.agoraChannelKey, session.sessionNo, session.sessionToken, "", true,
                                    session.customerGetVideoMatchCardInfoVO != null
                                            && session.customerGetVideoMatchCardInfoVO.matchCardCount > 0);
                            finish();
                        } else if (response.getCode() == CODE_NO_BALANCE) {
                            PopupDialogs.showConfirmWithCancel(context, getString(R.string.a22), getString(R.string.nt),
                                    new InviteCancelAction(InviteVideoActivity.this));
                        } else {
                            PopupDialogs.showConfirmWithCancel(context, response.getMessage(), getString(R.string.vg),
                                    new NoOpAction(InviteVideoActivity.this));
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The pending auto-close is cancelled so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** What the invitation's delayed tasks hold on to. */
    public static class InviteCallback {
        public final InviteVideoActivity activity;

        public InviteCallback(InviteVideoActivity activity) {
            this.activity = activity;
        }
    }
}
