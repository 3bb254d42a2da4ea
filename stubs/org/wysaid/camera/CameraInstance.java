// Stand-in for wysaid CGE (org.wysaid), which no registry serves: the camera the
// preview uses; the camera is a device this host lacks, so none is ever open.
package org.wysaid.camera;

import android.hardware.Camera;

public class CameraInstance {
    private static final CameraInstance INSTANCE = new CameraInstance();

    private Camera mCameraDevice;
    /** The camera's parameters as last read. */
    public Camera.Parameters mParams;

    public static synchronized CameraInstance getInstance() {
        return INSTANCE;
    }

    public synchronized Camera getCameraDevice() {
        // Always null; CGE returns the opened camera.
        return mCameraDevice;
    }
}
