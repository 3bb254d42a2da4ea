/*
 * Records a voice clip with an AAC AudioRecorder driven by a RecordVideoButton, lets the user play
 * it back, then uploads it and posts its URL and length in seconds to
 * customer/voiceDescription/update. The button enforces a 15 s minimum and a 60 s maximum and
 * reports each state change; start and cancel forward to the recorder. recordFile and
 * recordDuration are read here but never assigned in this class, so they must be set before play
 * or next is pressed. The upload result is moved to the main thread before views or the loading
 * popup are touched, and onPause stops playback and any recording still running.
 */
package com.solnora.live.ui.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.widget.RecordVideoButton;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import app.audio.AudioController;
import app.audio.AudioPlayer;
import app.audio.AudioPlayerManager;
import base.BaseActivity2;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;
import app.dispatch.AppUtils;
import app.dialog.PopupDialogs;
import app.util.TimeFormatter;
import io.reactivex.functions.BiConsumer;
import app.model.AudioInfo;
import app.model.OssUploadBean;
import app.live.video.AudioRecordListener;
import app.live.video.AudioUploadSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleObserveOn;
import app.util.AppGlobals;
import app.oss.OssUploadBuilder;

public class AudioRecordActivity extends BaseActivity2 {
  /**
   * Length of the recording in milliseconds; it feeds the player, the end-of-play label and the
   * seconds value sent to the server.
   */
  public long recordDuration;
  public AudioRecorder recorder;
  public File recordFile;
  public AudioPlayerManager audioPlayer;
  /**
   * Loading popup shown during the upload and dismissed in the result callback, whether it
   * succeeds or fails.
   */
  public BasePopupView loadingPopup;

  @BindView(R.id.tv_title) public TextView mTvTitle;
  @BindView(R.id.iv_play) public ImageView mIvPlay;
  @BindView(R.id.iv_record) public ImageView mIvRecord;
  @BindView(R.id.tv_play_time) public TextView mTvPlayTime;
  @BindView(R.id.rl_btm_container) public RelativeLayout mRlBtmContainer;
  @BindView(R.id.tv_rec_time) public TextView mTvRecTime;
  @BindView(R.id.cp_btn) public RecordVideoButton mCpBtn;
  @BindView(R.id.ll_record_container) public LinearLayout mLlRecordContainer;

  @Override public int getLayoutId() {
    return R.layout.ay;
  }

  @Override public void initView() {
    mTvTitle.setText(R.string.m8);

    // Both limits are in milliseconds, so the button accepts clips from 15 to 60 seconds.
    mCpBtn.setMinRecordTime(15000);
    mCpBtn.setMaxRecordTime(60000);

    // The recorder is created only once and reused if initView runs again; its callbacks go to an
    // AudioRecordListener holding this activity.
    if (recorder == null) {
      recorder = new AudioRecorder(context, RecordType.AAC, 60, new AudioRecordListener(this));
    }

    mCpBtn.setOnRecordStateChangedListener(new RecordVideoButton.OnRecordStateChangedListener() {
      @Override public void onRecordHint() {
        AppUtils.showToastRes(R.string.wj);
      }

      @Override public void onRecordFinish() {
      }

      @Override public void onRecordReset() {
      }

      @Override public void onRecordTick(long currentRecTime) {
        if (mTvRecTime != null) {
          // Integer division by 100 keeps tenths before the float divide; for example, 12345 ms
          // becomes 123, then 12.3 s.
          mTvRecTime.setText(currentRecTime / 100 / 10f + " s");
        }
      }

      @Override public void onRecordCancel() {
        if (mTvRecTime != null) {
          mTvRecTime.setText("");
          // This call sits inside the mTvRecTime null check, so a cancel while that view is
          // unbound does not reach the recorder.
          recorder.completeRecord(false);
        }
      }

      @Override public void onRecordStart() {
        // The idle record icon is hidden only when recording actually starts.
        mIvRecord.setVisibility(View.GONE);
        recorder.startRecord();
      }
    });
  }

  @OnClick({
      R.id.iv_back, R.id.iv_close, R.id.iv_next, R.id.iv_play
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_close:
        // Confirming discards the clip in the UI: the record area and icon come back, the button
        // is reset, and the bottom bar is hidden; cancelling does nothing.
        PopupDialogs.showConfirmWithCallbacks(context, getString(R.string.ok), new OnConfirmListener() {
          @Override public void onConfirm() {
            mLlRecordContainer.setVisibility(View.VISIBLE);
            mCpBtn.reset();
            mIvRecord.setVisibility(View.VISIBLE);
            mRlBtmContainer.setVisibility(View.GONE);
          }
        }, new OnCancelListener() {
          @Override public void onCancel() {
          }
        });
        break;
      case R.id.iv_next:
        PopupDialogs.showConfirmWithCallbacks(context, getString(R.string.qr), new OnConfirmListener() {
          @Override public void onConfirm() {
            loadingPopup = PopupDialogs.showLoadingDefault(context, true);
            // observeOn the Android main thread is needed because the callback dismisses a popup,
            // shows toasts and starts a request tied to this activity.
            addDisposable(new SingleObserveOn<>(
                new OssUploadBuilder().build(recordFile.getAbsolutePath(), 15, false),
                AndroidSchedulers.mainThread())
                    .subscribe(
                        new BiConsumer<List<OssUploadBean>, Throwable>() {
                          @Override public void accept(List<OssUploadBean> ossUploadBeans, Throwable throwable) {
                            loadingPopup.dismiss();
                            // On an upload error the message is shown as a toast; String.valueOf
                            // turns a null message into the text null instead of failing.
                            if (throwable != null) {
                              Toast.makeText(AudioRecordActivity.this, String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT).show();
                              return;
                            }
                            // Only the first uploaded item's path is used; an empty path skips the
                            // server update without any message, and the loading popup is already
                            // gone.
                            String audioUrl = ossUploadBeans.get(0).ossAbsPath;
                            if (!TextUtils.isEmpty(audioUrl)) {
                              ApiClient client = api;
                              // duration rounded to whole seconds
                              int seconds = (int) (recordDuration / 1000 + 0.5f);
                              HashMap<String, Object> params = new HashMap<>();
                              params.put("voiceDescriptionSecond", seconds);
                              params.put("voiceDescriptionUrl", audioUrl);
                              // The update request runs through RxUtil's scheduler helper and is
                              // handed to AudioUploadSubscriber with the uploaded URL.
                              addDisposable(client.service.postNoResult(
                                      client.buildRequestBody("customer/voiceDescription/update", AppGlobals.toJson2(params)))
                                  .compose(RxUtil.rxSchedulerHelper())
                                  .subscribeWith(new AudioUploadSubscriber(AudioRecordActivity.this, audioUrl)));
                            }
                          }
                        }));
          }
        }, new OnCancelListener() {
          @Override public void onCancel() {
          }
        });
        break;
      case R.id.iv_play:
        // The player singleton is fetched lazily on the first play click and kept for later
        // toggles and for onPause.
        if (audioPlayer == null) {
          audioPlayer = AudioPlayerManager.getInstance();
        }
        // A second click while playing stops playback, restores the play icon and blanks the time,
        // so the button toggles.
        if (audioPlayer.isPlaying()) {
          mIvPlay.setImageResource(R.drawable.fr);
          mTvPlayTime.setText(" ");
          audioPlayer.stop();
          break;
        }
        audioPlayer.play(100, new AudioInfo("", recordFile.getAbsolutePath(), recordDuration), new AudioPlayer.PlayerCallback() {
          @Override public void onAudioControllerReady(AudioController controller) {
            mIvPlay.setImageResource(R.drawable.fu);
          }

          @Override public void updatePlayingProgress(AudioController controller, long currentTime) {
            // Progress uses the same tenths formatting as recording; for example, 2350 ms shows
            // 2.3 s.
            mTvPlayTime.setText((currentTime / 100) / 10f + " s");
          }

          @Override public void onEndPlay(AudioController controller) {
            mIvPlay.setImageResource(R.drawable.fr);
            mTvPlayTime.setText(TimeFormatter.format(new StringBuilder(), (int) (recordDuration / 1000 + 0.5f), "'"));
          }
        });
        break;
      default:
        break;
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Leaving the screen stops playback, resets the record button and ends a recording still in
    // progress, so nothing keeps running in the background.
    if (audioPlayer != null && audioPlayer.isPlaying()) {
      audioPlayer.stop();
    }
    mCpBtn.reset();
    if (recorder != null && recorder.isRecording()) {
      recorder.completeRecord(true);
    }
  }
}
