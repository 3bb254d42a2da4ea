package app.live.video;

import android.hardware.Camera;

import com.solnora.live.ui.video.CameraRecordActivity;

/**
 * Logs the focus result and, on failure, picks continuous-video focus mode when the camera offers
 * it.
 */
public class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    public final CameraRecordActivity activity;
    public final float posX;
    public final float posY;

    public CameraAutoFocusCallback(CameraRecordActivity cameraRecordActivity, float f, float f2) {
        this.activity = cameraRecordActivity;
        this.posX = f;
        this.posY = f2;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public void onAutoFocus(boolean z, Camera camera) {
        if (z) {
            String.format("Focus OK, pos: %g, %g", Float.valueOf(this.posX), Float.valueOf(this.posY));
            return;
        }
        String.format("Focus failed, pos: %g, %g", Float.valueOf(this.posX), Float.valueOf(this.posY));
        hf.a_2 instance = this.activity.mCameraView.b();
        synchronized (instance) {
            if (instance.a != null) {
                instance.b = instance.a.getParameters();
                // The mode is set on the held parameters only; setParameters is not called here,
                // so the camera does not get it.
                if (instance.b.getSupportedFocusModes().contains("continuous-video")) {
                    instance.b.setFocusMode("continuous-video");
                }
            }
        }
    }
}
