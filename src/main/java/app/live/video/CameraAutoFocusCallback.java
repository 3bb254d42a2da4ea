/*
 * Reports the outcome of a tap-to-focus request started by CameraFocusTouchListener, which passes
 * in the tap position. A successful focus only formats a log string. On failure it locks the
 * camera instance, refreshes its cached parameters and sets continuous video focus on them when
 * the device lists that mode.
 */
package app.live.video;

import android.hardware.Camera;

import com.solnora.live.ui.video.CameraRecordActivity;

import org.wysaid.camera.CameraInstance;

public class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    public final CameraRecordActivity activity;
    /**
     * Tap position as a fraction of the preview width and height, from 0 to 1.
     */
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
        CameraInstance instance = this.activity.mCameraView.cameraInstance();
        // Locking the instance matches CameraFocusTouchListener, so parameter reads and writes
        // from the two do not interleave.
        synchronized (instance) {
            // After the camera is released the device is null and the block is skipped.
            if (instance.getCameraDevice() != null) {
                instance.mParams = instance.getCameraDevice().getParameters();
                if (instance.mParams.getSupportedFocusModes().contains("continuous-video")) {
                    instance.mParams.setFocusMode("continuous-video");
                }
            }
        }
    }
}
