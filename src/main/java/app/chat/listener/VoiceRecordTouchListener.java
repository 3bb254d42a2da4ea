/*
 * Press-to-talk handler. A press creates the AAC recorder on first use and starts recording with
 * the screen kept on. A move updates the record tip as the finger leaves or re-enters the view.
 * Lifting or cancelling completes the recording, with cancel set when the finger ended outside.
 */
package app.chat.listener;

import android.view.MotionEvent;
import android.view.View;

import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.msg.RecordCallback;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.RecordType;

public class VoiceRecordTouchListener implements View.OnTouchListener {

    public final ChatActivity activity;

    public VoiceRecordTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            activity.inputEnabled = true;
            if (activity.audioRecorder == null) {
                // The recorder is created on the first press and reused afterwards; RecordCallback
                // receives its events.
                activity.audioRecorder = new AudioRecorder(activity.context, 
                        RecordType.AAC, 60, new RecordCallback(activity));
            }

            // Keep the screen on while recording
            activity.getWindow().setFlags(128, 128);
            activity.audioRecorder.startRecord();
            activity.emojiVisible = false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            activity.inputEnabled = false;

            boolean cancel = ChatActivity.isTouchOutside(v, event);
            activity.recording = false;
            // setFlags(0, 128) clears the keep-screen-on flag that the press set.
            activity.getWindow().setFlags(0, 128);
            // cancel is true when the release happened outside the view.
            activity.audioRecorder.completeRecord(cancel);
            activity.resetRecordTimer();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.inputEnabled = true;
            boolean outside = ChatActivity.isTouchOutside(v, event);

            // emojiVisible holds the last outside state, so the tip updates only when the finger
            // crosses the boundary, not on every move.
            if (activity.recording && activity.emojiVisible != outside) {
                activity.emojiVisible = outside;
                activity.updateRecordTip(outside);
            }
        }
        // Returning false leaves the event to the view as well.
        return false;
    }
}
