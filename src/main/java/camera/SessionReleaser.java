/*
 * Connects a PrefsManager to session-close and release-completer callbacks, doing all of its work
 * under the manager's lock. When a session closes while the manager is OPENED, the current config
 * is applied again. The release callback stores the completer once and returns a label naming the
 * manager.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;

import preconditions.Preconditions;

public final class SessionReleaser implements SessionCallbacks.Listener, androidx.concurrent.futures.c_2.c_3 {
    public final PrefsManager controller;

    @Override
    public void onSessionClosed(CameraCaptureSession cameraCaptureSession, int reason, boolean success) {
        PrefsManager prefsManager = this.controller;
        synchronized (prefsManager.lock) {
            // Only the OPENED state reapplies currentConfig; in any other state the close changes
            // nothing.
            if (prefsManager.state == PrefsManager.State.OPENED) {
                prefsManager.applyConfig(prefsManager.currentConfig);
            }
            return;
        }
    }

    @Override
    public Object b(androidx.concurrent.futures.c_2.a_2 completer) {
        PrefsManager prefsManager = this.controller;
        synchronized (prefsManager.lock) {
            // A completer may be stored only while none is held; a second call before it is
            // cleared throws.
            Preconditions.checkState(prefsManager.releaseCompleter == null, "Release completer expected to be null");
            prefsManager.releaseCompleter = completer;
            StringBuilder sb = new StringBuilder();
            sb.append("Release[session=");
            sb.append(prefsManager);
            sb.append("]");
            return sb.toString();

        }
    }

    public SessionReleaser(PrefsManager controller, int variant) {
        this.controller = controller;
    }

}
