/*
 * Shows a looping preview of a recorded video file and lets the user discard it or move on,
 * according to the video type passed in the intent. initView reads the path and type, closes at
 * once if the file is absent, configures and starts the player, and closes the screen whenever a
 * VideoInfo arrives on the event bus. The next button checks the rounded duration, then either
 * opens the moment-release screen or uploads the file and posts it as a head video. onPause and
 * onResume keep playback in step with the activity.
 */
package com.solnora.live.ui.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.PopupDialogs;
import app.live.video.VideoPreviewFinishCallback;
import app.model.OssUploadBean;
import app.model2.VideoInfo;
import app.net.BasePresenter;
import app.upload.OssUploader;
import app.oss.UploadListener;
import app.api.ParamsMap;
import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.EventBus;
import app.util.StatusBarUtil;

import base.BaseActivity2;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.moment.ReleaseVideoMomentActivity;
import com.solnora.live.widget.SampleCoverVideo;
import com.lxj.xpopup.core.BasePopupView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

public class VideoPreViewActivity extends BaseActivity2
{
    public final static int UNSET = 0;
    @BindView(R.id.video_surface_view)
    public SampleCoverVideo mVideoPlayer;
    /**
     * Read once in initView; onClick assumes it names an existing file.
     */
    public String videoPath;
    public int videoType;
    /**
     * Set when the upload starts and dismissed on both upload outcomes.
     */
    public BasePopupView loadingPopup;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initView()
    {
        transparentStatusBar = false;
        StatusBarUtil.applyTransparentStatusBar(this, 0, null);
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");
        // A missing extra gives 0, which matches neither branch in onClick, so Next then only runs
        // the duration check.
        videoType = intent.getIntExtra("videoType", 0);

        // Finishing here skips all player setup, so an empty or stale path never reaches the
        // player.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists())
        {
            finish();
            return;
        }

        mVideoPlayer.setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.video_progress));
        // The source is set only when the player isn't already playing, so a running playback is
        // not reset.
        if (!mVideoPlayer.getCurrentPlayer().isInPlayingState())
        {
            mVideoPlayer.setUpLazy(videoPath, true, null, null, "");
        }
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //旋转特效
        mVideoPlayer.setRotateViewAuto(false);
        //循环播放
        mVideoPlayer.setLooping(true);
        //内部控制栏自动消失时间
        mVideoPlayer.setDismissControlTime(0);
        //不显示wifi提示
        mVideoPlayer.setNeedShowWifiTip(false);
        //音频失去焦点（短暂），是否释放播放
        mVideoPlayer.setReleaseWhenLossAudio(false);
        //是否可以滑动界面改变进度，声音等
        mVideoPlayer.setIsTouchWiget(false);
        //暂停后设置封面
        mVideoPlayer.setShowPauseCover(true);
        mVideoPlayer.setCoverImage(videoPath, R.drawable.video_progress);
        //根据当前状态恢复或开始播放
        if (mVideoPlayer.getCurrentState() == 5)
        {
            // State 5 resumes in place; the else branch starts playback for any state other than 5
            // or 2, and state 2 is left untouched.
            mVideoPlayer.onVideoResume(false);
        } else if (mVideoPlayer.getCurrentState() != 2)
        {
            mVideoPlayer.startPlayLogic();
        }

        GSYVideoType.setShowType(4);

        // Any VideoInfo posted on the shared bus closes this preview, delivered on the main
        // thread; the subscription is registered through addDisposable.
        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(VideoInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<VideoInfo>()
                {
                    @Override
                    public void onNext(VideoInfo o)
                    {
                        VideoPreViewActivity.this.finish();
                    }
                }));
    }

    @OnClick({R.id.video_surface_view, R.id.iv_close, R.id.iv_next})
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.iv_close)
        {
            // Cancel does nothing, so the preview stays open.
            PopupDialogs.showConfirmWithCallbacks(activity, getString(R.string.confirm_give_up_video), new OnConfirmListener()
            {
                @Override
                public void onConfirm()
                {
                    VideoPreViewActivity.this.finish();
                }
            }, new OnCancelListener()
            {
                @Override
                public void onCancel()
                {

                }
            });
        } else if (id == R.id.iv_next)
        {
            // Scales the duration down by 100000, then by 10, and adds 0.5 before the int cast to
            // round: 7,300,000 gives 73, then 7.3, then 7.8, stored as 7.
            int seconds = (int) ((AppUtils.getVideoDuration(videoPath) / 100000) / 10f + 0.5f);
            // Only 5 to 16 inclusive passes; outside that, confirming the dialog closes the
            // preview instead of going on.
            if (seconds < 5 || seconds > 16)
            {
                PopupDialogs.showConfirmWithCallback(activity, getString(R.string.video_duration_out_of_range), new OnConfirmListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        VideoPreViewActivity.this.finish();
                    }
                });
                return;
            }

            // Type 2 hands the path to the release screen; type 1 uploads it after confirmation;
            // any other type does nothing here.
            if (videoType == 2)
            {
                //进入添加描述界面
                Intent intent = new Intent(activity, ReleaseVideoMomentActivity.class);
                intent.putExtra("videoPath", videoPath);
                startActivity(intent);
            } else if (videoType == 1)
            {
                PopupDialogs.showConfirmWithCallbacks(activity, getString(R.string.confirm_upload_head_video), new OnConfirmListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        loadingPopup = PopupDialogs.showLoadingDefault(activity, true);
                        new OssUploader(activity).upload(new OssUploadBean(videoPath, 14, false), new UploadListener()
                        {
                            @Override
                            public void onSuccess(OssUploadBean result)
                            {
                                loadingPopup.dismiss();
                                String ossVideoUrl = result.ossAbsPath;
                                // An empty remote path ends silently: the popup is gone but no
                                // profile update is sent.
                                if (!TextUtils.isEmpty(ossVideoUrl))
                                {
                                    VideoPreviewFinishCallback callback = new VideoPreviewFinishCallback(VideoPreViewActivity.this, ossVideoUrl);
                                    // Posts the same rounded duration as the check above,
                                    // recomputed from the file, together with the remote URL; the
                                    // callback built above receives the response.
                                    addDisposable(api.service.postNoResult(api.buildRequestBody("customer/updateCustomerInfo", AppGlobals.toJson2(ParamsMap.of("headVideoSecond", (int) ((AppUtils.getVideoDuration(videoPath) / 100000) / 10f + 0.5f), "headVideoUrl", ossVideoUrl
                                            )))).compose(RxUtil.rxSchedulerHelper()).subscribeWith(callback));
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg)
                            {
                                loadingPopup.dismiss();
                                // The failure message is appended to the localized prefix as is.
                                PopupDialogs.showConfirm(activity, getString(R.string.upload_failed) + msg);
                            }
                        });
                    }
                }, new OnCancelListener()
                {
                    @Override
                    public void onCancel()
                    {

                    }
                });

            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The field can be null once the binding is released, so both lifecycle hooks guard it.
        if (mVideoPlayer != null)
        {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mVideoPlayer != null)
        {
            mVideoPlayer.onVideoResume();
        }
    }
}
