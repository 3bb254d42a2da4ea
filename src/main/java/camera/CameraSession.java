/*
 * Declares a capture session bound to one CameraDevice. It can submit repeating and burst capture
 * requests, stop or abort them, and close. It also exposes a future for its release and its
 * session configuration. StateCallback gives empty default hooks, so a listener overrides only the
 * session events it cares about.
 */
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import compat.SessionCompat;

import java.util.List;

public interface CameraSession {

    StateCallback getCallback();

    /**
     * The future carries no value, so callers learn only that release finished or failed.
     */
    ListenableFuture<Void> getReleaseFuture();

    SessionCompat getSessionConfig();

    CameraDevice getDevice();

    int setRepeatingRequest(CaptureRequest request,
            CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    void stopRepeating() throws CameraAccessException;

    int captureBurst(List<CaptureRequest> captureRequest,
            CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    void abortCaptures();

    void abortRepeating() throws CameraAccessException;

    void close();

    // Session state hooks; each one does nothing unless overridden.
    abstract class StateCallback {

        public void onSessionConfigured(CameraSession cameraSession) {
        }

        public void onConfigureFailed(CameraSession cameraSession) {
        }

        public void onReady(CameraSession cameraSession) {
        }

        public void onActive(CameraSession cameraSession) {
        }

        public void onClosed(CameraSession cameraSession) {
        }

        public void onSessionEnded(CameraSession cameraSession) {
        }

        public void onReleased(CameraSession cameraSession) {
        }

        /**
         * This is the only hook that also receives the Surface involved.
         */
        public void onSurfacePrepared(CameraSession cameraSession, Surface surface) {
        }
    }
}
