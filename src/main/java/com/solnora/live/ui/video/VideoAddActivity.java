/*
 * Shows a screen for adding a video. When started with a videoPath extra, it plays that file as a
 * looping preview in place of the add button. A tap on add or re-record shows the videoInfo extra
 * in a dialog when it is present. When that extra is empty, the tap requests camera, audio and
 * media permissions and opens CameraRecordActivity with videoType 1. Any VideoInfo event on the
 * app event bus closes the screen, and the player is paused in onPause and released in onDestroy.
 */
package com.solnora.live.ui.video;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.widget.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import app.dialog.PopupDialogs;
import app.model2.VideoInfo;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.EventBus;

public class VideoAddActivity extends BaseActivity2 {
    public static final int NO_FLAG = 0;

    @BindView(R.id.iv_add)
    public ImageView mIvAdd;
    @BindView(R.id.tv_re_record)
    public TextView mTvReRecord;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.fl_video_play)
    public FrameLayout mFlVideoPlay;
    @BindView(R.id.detail_player)
    public SampleCoverVideo mVideoPlayer;

    /**
     * Text from the videoInfo extra; when it is not empty, add and re-record taps show it in a
     * dialog instead of recording.
     */
    public String videoInfo;

    @Override
    public void initView() {
        mTvTitle.setText(R.string.qx);
        Intent intent = getIntent();
        String vPath = intent.getStringExtra("videoPath");
        videoInfo = intent.getStringExtra("videoInfo");
        // Without a videoPath none of the player setup below runs; the event subscription after it
        // still does.
        if (!TextUtils.isEmpty(vPath)) {
            //设置播放
            mFlVideoPlay.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVideoPlayer.getLayoutParams();
            // Width and height each take 65% of their own screen dimension, so a 1080 by 2400
            // screen gives a 702 by 1560 player; the re-record label gets the same width.
            layoutParams.width = (int) (AppGlobals.getScreenWidth() * 0.65f);
            layoutParams.height = (int) (AppUtils.getScreenHeight() * 0.65f);
            mVideoPlayer.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mTvReRecord.getLayoutParams();
            layoutParams2.width = (int) (AppGlobals.getScreenWidth() * 0.65f);
            mTvReRecord.setLayoutParams(layoutParams2);
            mVideoPlayer.setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.ua));
            // setUpLazy runs only when the player is not already playing, so a playing source is
            // not replaced.
            if (!mVideoPlayer.getCurrentPlayer().isInPlayingState()) {
                mVideoPlayer.setUpLazy(vPath, true, null, null, "");
            }
            mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            //设置返回键
            mVideoPlayer.getBackButton().setVisibility(View.GONE);
            mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            //设置旋转
            mVideoPlayer.setRotateViewAuto(false);
            mVideoPlayer.setLooping(true);
            mVideoPlayer.setDismissControlTime(0);
            mVideoPlayer.setNeedShowWifiTip(false);
            mVideoPlayer.setReleaseWhenLossAudio(false);
            mVideoPlayer.setIsTouchWiget(false);
            mVideoPlayer.setShowPauseCover(true);
            mVideoPlayer.setCoverImage(vPath, R.drawable.ua);
            if (mVideoPlayer.getCurrentState() == 5) {
                //恢复暂停状态
                mVideoPlayer.onVideoResume(false);
            } else if (mVideoPlayer.getCurrentState() != 2) {
                mVideoPlayer.startPlayLogic();
            }
            // setShowType is a static GSYVideoType setting, so it applies to every player in the
            // process, not only this one.
            GSYVideoType.setShowType(4);
        }
        // Any VideoInfo posted on the bus finishes this screen, whatever its content.
        addSubscription(EventBus.Holder.INSTANCE.subject.ofType(VideoInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<VideoInfo>() {
                    @Override
                    public void onNext(VideoInfo data) {
                        VideoAddActivity.this.finish();
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.aj;
    }

    @OnClick({R.id.iv_back, R.id.tv_re_record, R.id.iv_add})
    public void onClick(View view) {
        // tv_re_record and iv_add both take the else branch; only iv_back closes the screen
        // directly.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            if (TextUtils.isEmpty(videoInfo)) {
                String[] permissions;
                // Android 13 and above ask for the media read permissions; older versions ask for
                // external storage read and write instead, with camera and audio in both cases.
                if (AppUtils.isAndroid13OrAbove()) {
                    permissions = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                addSubscription(new RxPermissions(this).request(permissions)
                        .subscribe(new PermissionCallback() {
                            @Override
                            public void accept(Object o) {
                                // RxPermissions emits a single Boolean for the whole batch, true
                                // only when every listed permission was granted.
                                boolean granted = (Boolean) o;
                                if (granted) {
                                    Intent intent = new Intent(context, CameraRecordActivity.class);
                                    intent.putExtra("videoType", 1);
                                    context.startActivity(intent);
                                } else {
                                    // On denial, a toast and a dialog show the same message; the
                                    // dialog's listener is given this callback, whose activity
                                    // field reaches the screen.
                                    app.dispatch.AppUtils.showToastRes(R.string.vr);
                                    PopupDialogs.showConfirmWithCancel(context,
                                            getString(R.string.vr), getString(R.string.vj),
                                            new AppSettingsOpenListener(this));
                                }
                            }
                        }));
            } else {
                PopupDialogs.showConfirm(context, videoInfo);
            }
        }
    }

    /**
     * Takes the permission answer; its helpers reach the screen through activity.
     */
    public abstract class PermissionCallback implements Consumer<Object> {
        public final VideoAddActivity activity = VideoAddActivity.this;
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy runs, while the activity is still intact.
        mVideoPlayer.getCurrentPlayer().release();
        super.onDestroy();
    }
}
