/*
 * Turns presses on the camera preview into a focus request. The tap is normalised to 0..1
 * fractions and mapped into the camera's -1000..1000 area space. A single focus area is then set
 * in auto mode and autofocus starts, with CameraAutoFocusCallback receiving the outcome. All
 * camera work runs while holding the camera instance's lock. Devices without metering-area support
 * get a plain autofocus with no area.
 */
package app.live.video;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.solnora.live.ui.video.CameraRecordActivity;

import java.util.ArrayList;

import org.wysaid.camera.CameraInstance;
import org.wysaid.view.CameraGLSurfaceView;

public final class CameraFocusTouchListener implements View.OnTouchListener {
    public final CameraRecordActivity activity;

    public CameraFocusTouchListener(CameraRecordActivity cameraRecordActivity) {
        this.activity = cameraRecordActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CameraRecordActivity cameraRecordActivity = this.activity;
        int i = CameraRecordActivity.FOCUS_FLAG;
        // 0 is MotionEvent.ACTION_DOWN, so only the initial press triggers focusing; move and up
        // events skip it.
        if (motionEvent.getActionMasked() == 0) {
            String.format("Tap to focus: %g, %g", Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
            float x = motionEvent.getX() / cameraRecordActivity.mCameraView.getWidth();
            float y = motionEvent.getY() / cameraRecordActivity.mCameraView.getHeight();
            CameraGLSurfaceView cameraGLSurfaceView = cameraRecordActivity.mCameraView;
            CameraAutoFocusCallback cameraAutoFocusCallback = new CameraAutoFocusCallback(cameraRecordActivity, x, y);
            CameraInstance instance = cameraGLSurfaceView.cameraInstance();
            // f mirrors the horizontal fraction, so it grows from the right edge of the view.
            float f = 1.0f - x;
            synchronized (instance) {
                Camera camera = instance.getCameraDevice();
                // A released camera has no device, so only an error is logged.
                if (camera == null) {
                    Log.e("libCGE_java", "Error: focus after release.");
                } else {
                    instance.mParams = camera.getParameters();
                    // Zero metering areas means the device cannot take focus areas.
                    if (instance.mParams.getMaxNumMeteringAreas() > 0) {
                        // Focus area in the camera's -1000..1000 space, with the view axes swapped
                        int i2 = (int) 200.0f;
                        // For a tap at the centre, x = y = 0.5: i3 = 0 - 200 = -200 and i4 = -200,
                        // giving the rect (-200, -200, 0, 0), a 200-unit square whose far corner
                        // is the mapped tap point.
                        int i3 = ((int) (y * 2000.0f - 1000.0f)) - i2;
                        int i4 = ((int) (f * 2000.0f - 1000.0f)) - i2;
                        Rect rect = new Rect();
                        // Clamping keeps every edge inside -1000..1000, the range Camera.Area
                        // accepts.
                        rect.left = Math.max(i3, -1000);
                        rect.top = Math.max(i4, -1000);
                        rect.right = Math.min(i3 + i2, 1000);
                        rect.bottom = Math.min(i4 + i2, 1000);
                        ArrayList arrayList = new ArrayList();
                        // The Camera API takes area weights from 1 to 1000; one area is used here.
                        arrayList.add(new Camera.Area(rect, 800));
                        try {
                            // Any running focus is cancelled before the mode and area change, so
                            // the new autofocus starts fresh. Camera exceptions are logged and
                            // swallowed.
                            instance.getCameraDevice().cancelAutoFocus();
                            instance.mParams.setFocusMode("auto");
                            instance.mParams.setFocusAreas(arrayList);
                            instance.getCameraDevice().setParameters(instance.mParams);
                            instance.getCameraDevice().autoFocus(cameraAutoFocusCallback);
                        } catch (Exception e) {
                            Log.e("libCGE_java", "Error: focusAtPoint failed: " + e.toString());
                        }
                    } else {
                        Log.i("libCGE_java", "The device does not support metering areas...");
                        try {
                            instance.getCameraDevice().autoFocus(cameraAutoFocusCallback);
                        } catch (Exception e2) {
                            Log.e("libCGE_java", "Error: focusAtPoint failed: " + e2.toString());
                        }
                    }
                }
            }
        }
        // Returning true consumes every touch event, including the ones that trigger no focus.
        return true;
    }
}
