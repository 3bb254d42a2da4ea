/*
 * Requests camera and microphone access, then, if granted, builds a real-time video engine, shows
 * a local camera preview with beauty options, and lets the user switch cameras. The permission
 * answer drives everything: a grant creates and configures the engine, attaches a renderer surface
 * to the container, starts preview and hooks config changes; a denial offers a route to app
 * settings. Camera switching is throttled, and onDestroy tears the engine down only if it was
 * created.
 */
package com.solnora.live.ui.video;

import android.Manifest;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.live.video.VideoSettingCallback;

import base.BaseActivity2;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.widget.VideoSetView;
import com.solnora.live.widget.checkbox.CheckGroup;
import com.solnora.live.widget.seekbar.DiscreteSeekBar;

import io.reactivex.functions.Consumer;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class VideoSettingActivity extends BaseActivity2
{
    public final static int UNSET = 0;
    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;
    @BindView(R.id.dis_seek_bar)
    public DiscreteSeekBar mDisSeekBar;
    @BindView(R.id.ck_radio_group)
    public CheckGroup mCkRadioGroup;
    @BindView(R.id.video_set_view)
    public VideoSetView mVideoSetView;
    @BindView(R.id.switch_compat)
    public SwitchCompat mSwitchCompat;

    /**
     * Engine
     */
    public RtcEngine rtcEngine;
    /**
     * Binds the renderer surface to local video; created only after a grant.
     */
    public VideoCanvas localCanvas;
    /**
     * Time of the last accepted camera switch, in milliseconds; it starts at 0, so the first tap
     * always passes.
     */
    public long lastSwitchTime;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_video_setting;
    }

    @Override
    public void initView()
    {
        //check permission
        addDisposable(new RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new PermissionListener()
                {
                    @Override
                    public void accept(Boolean granted)
                    {
                        // The request for both permissions yields one Boolean, true only when both
                        // are granted.
                        if (granted)
                        {
                            mVideoSetView.setVisibility(View.VISIBLE);
                            try
                            {
                                // If creation throws, the activity finishes and returns before any
                                // engine call, leaving rtcEngine null for onDestroy.
                                rtcEngine = RtcEngine.create(activity, "YOUR_AGORA_APP_ID", eventHandler);
                            } catch (Exception e)
                            {
                                Log.getStackTraceString(e);
                                finish();
                                return;
                            }

                            // 打开视频模块
                            rtcEngine.enableVideo();
                            // 设置视频配置
                            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                                    VideoEncoderConfiguration.VD_840x480,
                                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10,
                                    0,
                                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

                            // setZOrderMediaOverlay(true) places this surface above the window's
                            // other media surfaces, so the preview is not hidden behind them.
                            SurfaceView surface = RtcEngine.CreateRendererView(activity);
                            surface.setZOrderMediaOverlay(true);
                            mFlContainer.addView(surface);
                            localCanvas = new VideoCanvas(surface, 1, 0);
                            //美颜设置
                            rtcEngine.setBeautyEffectOptions(mVideoSetView.configEnabled, mVideoSetView.getBeautyOptions());
                            //本地视图
                            rtcEngine.setupLocalVideo(localCanvas);
                            rtcEngine.startPreview(); // 开启预览
                            //配置改变监听
                            mVideoSetView.setConfigListener(new com.google.android.exoplayer2.offline.MultiOwnerCallback(VideoSettingActivity.this));
                            // Runs only on the grant path where the engine exists; its result goes
                            // to VideoSettingCallback with this activity.
                            addDisposable(api.notifyTask(7)
                                    .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                                    .subscribeWith(new VideoSettingCallback(VideoSettingActivity.this)));
                        } else
                        {
                            AppUtils.showToastRes(R.string.permission_denied);
                            // Here this is the permission listener itself, passed to the
                            // settings-finish handler.
                            PopupDialogs.showConfirmWithCancel(activity, getString(R.string.permission_denied), getString(R.string.go_to_settings), new AppSettingsFinishListener(this));
                        }
                    }
                }));
    }

    /**
     * Takes the camera and microphone answer; its helpers reach the screen through activity.
     */
    public abstract class PermissionListener implements Consumer<Boolean>
    {
        /**
         * Inside the listener, activity resolves to this field, pointing at the enclosing
         * activity.
         */
        public final VideoSettingActivity activity = VideoSettingActivity.this;
    }

    /**
     * 引擎事件回调
     */
    public IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler()
    {

        @Override
        public void onError(int err)
        {
            super.onError(err);
        }

        //加入频道回调
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed)
        {
            super.onJoinChannelSuccess(channel, uid, elapsed);
        }
    };

    @OnClick({R.id.iv_bt_switch_cam, R.id.tv_back})
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.iv_bt_switch_cam)
        {
            long time = System.currentTimeMillis();
            // Taps within 3000 ms of the last accepted one are ignored: taps at 10,000 and 12,000
            // switch once, and a tap at 13,001 switches again. The timestamp is updated even when
            // no engine exists.
            if (time - lastSwitchTime > 3000)
            {
                lastSwitchTime = time;
                if (rtcEngine != null)
                {
                    rtcEngine.switchCamera();
                }
            }
        } else if (id == R.id.tv_back)
        {
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Null means permission was denied or creation failed, so there is nothing to release.
        if (rtcEngine != null)
        {
            // Leaves any channel, stops preview, then destroys the shared engine through the
            // static call.
            rtcEngine.leaveChannel();
            rtcEngine.stopPreview(); // 关闭预览
            RtcEngine.destroy();
        }
    }
}
