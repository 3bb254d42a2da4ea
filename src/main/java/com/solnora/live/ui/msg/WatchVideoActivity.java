/*
 * Plays the video attached to a chat message passed in the intent. initView shows the file's size
 * and duration, registers status and progress observers, and downloads the attachment when no
 * local copy exists, drawing a throttled progress bar. Playback needs both a finished file and a
 * ready surface, so download completion, surfaceCreated or onResume each call playVideo once both
 * hold. The MediaPlayer lives only between onResume and onPause, and the observers between
 * initView and onDestroy. Taps on the surface move playState between playing and paused.
 */
package com.solnora.live.ui.msg;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnora.live.R;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.solnora.live.nim.TimeUtil;

import app.chat.listener.VideoCompletionListener;
import app.chat.listener.VideoErrorListener;
import app.chat.listener.VideoPreparedListener;
import app.chat.listener.WatchVideoClickListener;
import app.events.DismissClickListener;
import app.util.AppUtils;

import base.BaseActivity2;

public class WatchVideoActivity extends BaseActivity2 implements SurfaceHolder.Callback{

    /**
     * The three playback states held in playState; the code only compares them with each other.
     */
    private static final int STATE_IDLE      = 0x02;
    private static final int STATE_PLAYING   = 0x01;
    private static final int STATE_PAUSE     = 0x03;
    public IMMessage message;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public MediaPlayer mediaPlayer;
    public boolean surfaceReady = false;
    public String videoPath;
    public View downloadLayout;
    public View downloadProgressBackground;
    public View downloadProgressForeground;
    public TextView downloadProgressText;
    public View playIcon;
    public TextView timeText;
    public AbortableFuture downloadFuture;
    public Handler handler = new Handler();
    public TextView fileInfoText;
    /**
     * Video length in seconds; 0 means the attachment gave no duration, which keeps the countdown
     * hidden.
     */
    public long durationSeconds = 0;
    public int playState = STATE_IDLE;
    public ImageView downloadButton;
    /**
     * Last progress fraction drawn, used to limit bar redraws to steps of at least 0.1.
     */
    public float lastProgress;
    public boolean downloading;

    @Override
    public int getLayoutId() {
        return R.layout.ja;
    }

    @Override
    public void initView() {
        message = (IMMessage) getIntent().getSerializableExtra("EXTRA_DATA");
        getIntent().getBooleanExtra("EXTRA_MENU", true);
        downloadLayout = findViewById(R.id.layoutDownload);
        downloadProgressBackground = findViewById(R.id.downloadProgressBackground);
        downloadProgressForeground = findViewById(R.id.downloadProgressForeground);
        downloadProgressText = (TextView) findViewById(R.id.downloadProgressText);
        playIcon = findViewById(R.id.videoIcon);
        surfaceView = (SurfaceView) findViewById(R.id.videoView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        timeText = (TextView) findViewById(R.id.lblVideoTimes);
        timeText.setVisibility(View.INVISIBLE);
        fileInfoText = (TextView) findViewById(R.id.lblVideoFileInfo);
        timeText.setVisibility(View.INVISIBLE);

        downloadButton = findViewById(R.id.control_download_btn);
        downloadButton.setOnClickListener(new WatchVideoClickListener(this));

        findViewById(R.id.iv_back).setOnClickListener(new DismissClickListener(this));

        // The attachment is cast to VideoAttachment without a check, so the intent must carry a
        // video message.
        long videoDuration = ((VideoAttachment) message.getAttachment()).getDuration();
        long videoFileSize = ((VideoAttachment) message.getAttachment()).getSize();
        // A duration of 0 or less shows only the file size; otherwise the size is followed by the
        // duration in seconds.
        if (videoDuration <= 0) {
            fileInfoText.setText(AppUtils.formatFileSize(videoFileSize));
        } else {
            durationSeconds = TimeUtil.getSecondsByMilliseconds(videoDuration);
            fileInfoText.setText(AppUtils.formatFileSize(videoFileSize) + ", " + durationSeconds + " s");
        }

        // Observers are registered before the download starts, so the events of that download
        // reach this screen.
        observeMessages(true);
        startDownload();
    }

    public final void startDownload() {
        // Nothing is downloaded when the file is already local; playback then starts from
        // surfaceCreated or onResume.
        if (!isVideoReady(message  )) {
            downloadLayout.setVisibility(View.VISIBLE);
            updateDownloadProgress(getString(R.string.t3), 0, ((VideoAttachment) message.getAttachment()).getSize());
            // The returned future is kept so onBackPressed can abort the download.
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            downloading = true;
        }
    }

    /**
     * Fits the surface inside the screen while keeping the video's aspect ratio, centring it with
     * equal margins.
     */
    public final void adjustVideoSize() {
        if (mediaPlayer == null) {
            return;
        }
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        // MediaPlayer reports 0 until the video size is known, so the layout is left unchanged.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        RelativeLayout.LayoutParams params;
        float screenRatio = (float) screenWidth / screenHeight;
        float videoRatio = (float) videoWidth / videoHeight;
        // Example: a 1080x1920 screen (ratio 0.5625) with a 1280x720 video (ratio 1.78) takes the
        // else branch. The height is 1080*720/1280 = 607, and the top and bottom margins are
        // (1920-607)/2 = 656.
        if (screenRatio > videoRatio) {
            int width = (screenHeight * videoWidth) / videoHeight;
            params = new RelativeLayout.LayoutParams(width, screenHeight);
            int margin = (screenWidth - width) / 2;
            params.setMargins(margin, 0, margin, 0);
        } else {
            int height = (screenWidth * videoHeight) / videoWidth;
            params = new RelativeLayout.LayoutParams(screenWidth, height);
            int margin = (screenHeight - height) / 2;
            params.setMargins(0, margin, 0, margin);
        }
        surfaceView.setLayoutParams(params);
    }

    /**
     * Ready means the SDK reports the attachment as transferred and it has a non-empty local path.
     */
    public final boolean isVideoReady(IMMessage msg) {
        return msg.getAttachStatus() == AttachStatusEnum.transferred &&
                !TextUtils.isEmpty(((VideoAttachment) msg.getAttachment()).getPath());
    }

    /**
     * Runs once the file is ready: it clears the download handle, hides the progress layout,
     * installs the tap handler and prepares the player.
     */
    public final void playVideo(IMMessage msg) {
        downloadFuture = null;
        downloadLayout.setVisibility(View.GONE);
        videoPath = ((VideoAttachment) msg.getAttachment()).getPath();
        surfaceView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // From pause, resume and restart the countdown after 100 ms; from playing, pause
                // and cancel the countdown; from idle, prepare the player again.
                if (playState == STATE_PAUSE) {
                    playIcon.setVisibility(View.GONE);
                    if (mediaPlayer == null || mediaPlayer.isPlaying()) {
                        return;
                    }
                    mediaPlayer.start();
                    playState = STATE_PLAYING;
                    handler.postDelayed(progressRunnable, 100);
                } else if (playState == STATE_PLAYING) {
                    playIcon.setVisibility(View.VISIBLE);
                    if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                        return;
                    }
                    mediaPlayer.pause();
                    handler.removeCallbacks(progressRunnable);
                    playState = STATE_PAUSE;
                } else if (playState == STATE_IDLE) {
                    preparePlayer();
                }
            }
        });
        preparePlayer();
    }

    /**
     * Resets the player and prepares the local file asynchronously; the listeners set here receive
     * the prepared, completed and error outcomes.
     */
    public void preparePlayer() {
        playIcon.setVisibility(View.GONE);
        // No player exists between onPause and onResume, so a call in that window does nothing.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        } else {
            // A player that is not playing gets the surface as its display only once the surface
            // exists; otherwise preparation waits for surfaceCreated or onResume.
            if (!surfaceReady) {
                return;
            }
            mediaPlayer.setDisplay(surfaceHolder);
        }
        // reset returns the player to its idle state, where setDataSource is allowed, whether it
        // was stopped, prepared or new.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(videoPath);
        } catch (Exception e) {
            app.dispatch.AppUtils.showToastRes(R.string.ov);
            e.printStackTrace();
            return;
        }
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        mediaPlayer.prepareAsync();
    }

    /**
     * Passing true registers both SDK observers and false removes them; onDestroy performs the
     * removal.
     */
    public final void observeMessages(boolean enable) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, enable);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, enable);
    }

    public final void updateDownloadProgress(String progressText, final long current, final long total) {
        // The fraction of the total sets the bar width: 5 MB of 10 MB gives 0.5, so the foreground
        // is half the background's width.
        final float barProgress = (float) ((double) current / total);
        // runOnUiThread lets a caller on any thread update these views.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = downloadProgressForeground.getLayoutParams();
                layoutParams.width = (int) (downloadProgressBackground.getWidth() * barProgress);
                downloadProgressForeground.setLayoutParams(layoutParams);
                downloadProgressText.setText(String.format(getString(R.string.ow),
                        progressText, AppUtils.formatFileSize(current), AppUtils.formatFileSize(total)));
            }
        });
    }

    public Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {

        @Override
        public void onEvent(IMMessage msg) {
            // Events for other messages, or events after the screen is destroyed, are ignored.
            if (!msg.isTheSame(message) || isDestroyed()) {
                return;
            }
            if (msg.getAttachStatus() == AttachStatusEnum.transferred && isVideoReady(msg)) {
                playVideo(msg);
                return;
            }

            // Any status other than transferred-and-ready or fail, such as a transfer still in
            // progress, changes nothing.
            if (msg.getAttachStatus() != AttachStatusEnum.fail) {
                return;
            }
            // On failure the download handle is dropped so going back does not try to abort it,
            // and the progress layout is hidden.
            downloadFuture = null;
            downloadLayout.setVisibility(View.GONE);
            app.dispatch.AppUtils.showToastRes(R.string.ov);
        }
    };

    public Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {

        @Override
        public void onEvent(AttachmentProgress progress) {
            long total = progress.getTotal();
            long transferred = progress.getTransferred();
            // Progress above 1.0 is clamped so the bar never grows past its background.
            float currentProgress = (float) transferred / total;
            if (currentProgress > 1.0) {
                transferred = total;
                currentProgress = 1.0f;
            }

            // Redraws only on a rise of at least 0.1, on the first event, or on reaching exactly
            // 1.0: events at 0.05, 0.12 and 0.16 draw at 0.05 and 0.16 only.
            if ((currentProgress - lastProgress) >= 0.1) {
                lastProgress = currentProgress;
                updateDownloadProgress(getString(R.string.t3), transferred, total);
            } else {
                if (lastProgress == 0.0f) {
                    lastProgress = currentProgress;
                    updateDownloadProgress(getString(R.string.t3), transferred, total);
                }
                if (currentProgress == 1.0f && lastProgress != 1.0f) {
                    lastProgress = currentProgress;
                    updateDownloadProgress(getString(R.string.t3), transferred, total);
                }
            }
        }

    };

    @Override
    public void onBackPressed() {
        // Leaving the screen aborts an unfinished download and clears its flag.
        if (downloadFuture != null) {
            downloadFuture.abort();
            downloadFuture = null;
            downloading = false;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can change the screen size, so the surface is fitted again.
        adjustVideoSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observers added in initView.
        observeMessages(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released here and recreated in onResume, so the playback position is lost
        // on pause.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh player is made on each resume; playback restarts only if the surface and the
        // file are both ready, otherwise surfaceCreated or the download callback starts it.
        mediaPlayer = new MediaPlayer();
        if (surfaceReady && isVideoReady(message)) {
            playVideo(message);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation after a destroy counts; surfaceDestroyed clears the flag, so a
        // recreated surface plays again.
        if (!surfaceReady) {
            surfaceReady = true;
            if (isVideoReady(message)) {
                playVideo(message);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Keeps preparePlayer from attaching a surface that no longer exists.
        surfaceReady = false;
    }

    /**
     * Updates the remaining-time label once a second while the player is playing, and stops
     * reposting itself when playback stops or no duration is known.
     */
    public Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                playState = STATE_PLAYING;
                if (durationSeconds <= 0)
                    timeText.setVisibility(View.INVISIBLE);
                else {
                    // Remaining milliseconds, floored at 0 when the position passes the reported
                    // duration.
                    int deltaTime = (int) (durationSeconds * 1000 - mediaPlayer.getCurrentPosition());
                    if (deltaTime < 0) {
                        deltaTime = 0;
                    }
                    timeText.setVisibility(View.VISIBLE);
                    // Remaining time as mm:ss, or hh:mm:ss from one hour on
                    int remainingSeconds = (int) TimeUtil.getSecondsByMilliseconds(deltaTime);
                    String remainingText;
                    if (remainingSeconds <= 0) {
                        remainingText = "00:00";
                    } else {
                        // Example: 3725 s left gives 62 minutes, so hours 1, minute 2 and seconds
                        // 3725 - 3600 - 120 = 5 in the hh:mm:ss form; above 99 hours the text is
                        // fixed at 99:59:59.
                        int minutes = remainingSeconds / 60;
                        if (minutes < 60) {
                            int seconds = remainingSeconds % 60;
                            remainingText = TimeUtil.unitFormat(minutes) + ":" + TimeUtil.unitFormat(seconds);
                        } else {
                            int hours = minutes / 60;
                            if (hours > 99) {
                                remainingText = "99:59:59";
                            } else {
                                int minuteOfHour = minutes % 60;
                                remainingText = TimeUtil.unitFormat(hours) + ":" + TimeUtil.unitFormat(minuteOfHour) + ":"
                                        + TimeUtil.unitFormat(remainingSeconds - hours * 3600 - minuteOfHour * 60);
                            }
                        }
                    }
                    timeText.setText(remainingText);
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };
}
