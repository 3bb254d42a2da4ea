/*
 * End-of-recording callback for the camera record screen; it keeps nothing and declares no members
 * of its own.
 */
package app.live.video;

import com.solnora.live.ui.video.CameraRecordActivity;

import org.wysaid.view.CameraRecordGLSurfaceView;

public class CameraRecordCallback implements CameraRecordGLSurfaceView.EndRecordingCallback {
    public CameraRecordCallback(CameraRecordActivity cameraRecordActivity) {
    }
}
