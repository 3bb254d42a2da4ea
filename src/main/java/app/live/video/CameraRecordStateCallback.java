/*
 * Start-of-recording callback that holds the camera record activity but declares no methods of its
 * own, so the reference is not read here.
 */
package app.live.video;

import com.solnora.live.ui.video.CameraRecordActivity;

import org.wysaid.view.CameraRecordGLSurfaceView;

public class CameraRecordStateCallback implements CameraRecordGLSurfaceView.StartRecordingCallback {
    public final CameraRecordActivity activity;

    public CameraRecordStateCallback(CameraRecordActivity cameraRecordActivity) {
        this.activity = cameraRecordActivity;
    }
}
