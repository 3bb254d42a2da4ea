// Stand-in for wysaid CGE (org.wysaid), which no registry serves: the camera preview view;
// the camera and GL rendering are devices this host lacks, so it is a plain surface that draws nothing.
package org.wysaid.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends GLSurfaceView {

    /** Told once the preview is set up. */
    public interface OnCreateCallback {
        default void createOver() {
        }
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnCreateCallback onCreateCallback;
    private boolean frontCamera;

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    /** The callback is told once the view is attached (no camera opens on this host). */
    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onCreateCallback != null) {
            post(onCreateCallback::createOver);
        }
    }

    /** Swaps between the front and back camera. */
    public void switchCamera() {
        // Only flips a flag here; CGE reopens the other camera.
        frontCamera = !frontCamera;
    }
}
