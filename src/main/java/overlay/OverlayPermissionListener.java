/*
 * On confirmation, opens the system overlay-permission settings for this app and swallows any
 * exception. A false result only writes a debug log line, though FloatWindowManager's dialog only
 * ever passes true.
 */
package overlay;

import android.content.Context;
import android.util.Log;

public class OverlayPermissionListener implements FloatWindowManager.PermissionCallback {

    public final Context context;

    public OverlayPermissionListener(FloatWindowManager floatWindowManager, Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionResult(boolean result) {
        if (result) {
            try {
                FloatWindowManager.openOverlaySettings(context);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        } else {
            Log.d("FloatWindowManager", "user manually refuse OVERLAY_PERMISSION");
        }
    }
}
