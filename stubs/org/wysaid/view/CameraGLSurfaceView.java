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

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }
}
