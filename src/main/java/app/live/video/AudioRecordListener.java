/*
 * Receives results from the NIM audio recorder for the audio record screen. Only a successful
 * recording has an effect: it stores the file and duration on the activity and swaps the visible
 * panels.
 */
package app.live.video;

import com.solnora.live.ui.video.AudioRecordActivity;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;

public class AudioRecordListener implements IAudioRecordCallback {
    public final AudioRecordActivity activity;

    public AudioRecordListener(AudioRecordActivity audioRecordActivity) {
        this.activity = audioRecordActivity;
    }

    @Override
    public void onRecordSuccess(File file, long duration, RecordType recordType) {
        AudioRecordActivity audioRecordActivity = this.activity;
        // AudioUploadSubscriber reads these two fields when the upload reply arrives.
        audioRecordActivity.recordFile = file;
        audioRecordActivity.recordDuration = duration;
        // 8 is View.GONE and 0 is View.VISIBLE, so the recording controls hide and the bottom bar
        // appears.
        this.activity.mLlRecordContainer.setVisibility(8);
        this.activity.mRlBtmContainer.setVisibility(0);
    }

    /**
     * Failure, time-limit and start events change nothing.
     */
    @Override
    public void onRecordFail() {}

    @Override
    public void onRecordReachedMaxTime(int i) {}

    @Override
    public void onRecordStart(File file, RecordType recordType) {}
}
