// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the voice recorder, a plain stand-in for the device: it writes an empty file and records nothing,
// but reports ready/start/success/cancel/max-time to IAudioRecordCallback on the main looper.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = this::onMaxTime;
    private File file;
    private long startTime;
    private boolean recording;

    /** maxDuration in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        handler.post(callback::onRecordReady);
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        try {
            // The file is only created and stays empty, where the SDK fills it from the
            // microphone.
            target.createNewFile();
        } catch (IOException e) {
            handler.post(callback::onRecordFail);
            return;
        }
        file = target;
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        handler.post(() -> callback.onRecordStart(target, recordType));
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
    }

    public boolean isRecording() {
        return recording;
    }

    /** Stops: cancel drops the file, otherwise it is reported as recorded. */
    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        handleEndRecord(!cancel, (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
    }

    /**
     * Ends the recording (after max time, the app calls it). The reported length is the time since
     * the start, at most the max duration; duration (seconds) is the caller's own count.
     */
    public void handleEndRecord(boolean isSuccess, int duration) {
        handler.removeCallbacks(maxTimeReached);
        File recorded = file;
        recording = false;
        file = null;
        if (recorded == null) {
            return;
        }
        if (isSuccess) {
            long length = Math.min(SystemClock.elapsedRealtime() - startTime, maxDuration * 1000L);
            handler.post(() -> callback.onRecordSuccess(recorded, length, recordType));
        } else {
            recorded.delete();
            handler.post(callback::onRecordCancel);
        }
    }

    /** Stops without reporting anything. */
    public void destroyAudioRecorder() {
        handler.removeCallbacks(maxTimeReached);
        recording = false;
        file = null;
    }

    /** The recording stops at max time; the file is kept until handleEndRecord or destroy. */
    private void onMaxTime() {
        if (recording) {
            recording = false;
            callback.onRecordReachedMaxTime(maxDuration);
        }
    }
}
