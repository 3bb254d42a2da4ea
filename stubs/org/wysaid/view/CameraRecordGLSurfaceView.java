// Stand-in for wysaid CGE (org.wysaid), which no registry serves: the camera preview that
// records video.
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

public class CameraRecordGLSurfaceView extends CameraGLSurfaceView {

    /** Told whether recording started. */
    public interface StartRecordingCallback {
        default void startRecordingOver(boolean success) {
        }
    }

    /** Told once recording has ended. */
    public interface EndRecordingCallback {
        default void endRecordingOK() {
        }
    }

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records to filename; with no camera on this host, recording never starts. */
    public void startRecording(String filename, StartRecordingCallback callback) {
        if (callback != null) {
            callback.startRecordingOver(false);
        }
    }

    public void endRecording(EndRecordingCallback callback) {
        if (callback != null) {
            // Called at once here; CGE waits for the recorder.
            callback.endRecordingOK();
        }
    }
}
