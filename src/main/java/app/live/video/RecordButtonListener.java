/*
 * Bridges the record button to the camera record screen. Progress updates the elapsed-time label,
 * and both finishing and stopping hand over to CameraRecordActivity.finishRecording. Start, pause
 * and resume events are ignored.
 */
package app.live.video;

import com.solnora.live.ui.video.CameraRecordActivity;
import com.solnora.live.widget.RecordVideoButton;

public class RecordButtonListener implements RecordVideoButton.OnRecordListener {
    public final CameraRecordActivity activity;

    @Override // com.solnora.live.widget.RecordVideoButton.OnRecordListener
    public void onRecordStart() {
    }

    @Override // com.solnora.live.widget.RecordVideoButton.OnRecordListener
    public void onRecordPause() {
    }

    @Override // com.solnora.live.widget.RecordVideoButton.OnRecordListener
    public void onRecordResume() {
    }

    public RecordButtonListener(CameraRecordActivity cameraRecordActivity) {
        this.activity = cameraRecordActivity;
    }

    @Override // com.solnora.live.widget.RecordVideoButton.OnRecordListener
    public void onRecordProgress(long j) {
        // j / 100 is integer division, so the label is truncated to tenths: 1234 gives 12, then
        // 1.2, shown as "1.2 s".
        this.activity.mTvRecTime.setText((((float) (j / 100)) / 10.0f) + " s");
    }

    @Override // com.solnora.live.widget.RecordVideoButton.OnRecordListener
    public void onRecordFinish() {
        // Only the finish path resets the button and clears the label; stop goes straight to
        // finishRecording.
        this.activity.mCpBtn.reset();
        this.activity.mTvRecTime.setText("");
        CameraRecordActivity.finishRecording(this.activity);
    }

    @Override // com.solnora.live.widget.RecordVideoButton.OnRecordListener
    public void onRecordStop() {
        CameraRecordActivity.finishRecording(this.activity);
    }
}
