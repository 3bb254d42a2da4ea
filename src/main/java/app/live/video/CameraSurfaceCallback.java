/*
 * Surface-creation callback for the camera preview that stores the record activity but declares no
 * methods of its own.
 */
package app.live.video;

import com.solnora.live.ui.video.CameraRecordActivity;

import org.wysaid.view.CameraGLSurfaceView;

public class CameraSurfaceCallback implements CameraGLSurfaceView.OnCreateCallback {
    public final CameraRecordActivity activity;

    public CameraSurfaceCallback(CameraRecordActivity cameraRecordActivity) {
        this.activity = cameraRecordActivity;
    }
}
