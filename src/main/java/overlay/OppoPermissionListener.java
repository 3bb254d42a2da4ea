package overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Opens the ColorOS floating-window list after the user confirms.
 * A false result does nothing.
 */
public class OppoPermissionListener implements FloatWindowManager.PermissionCallback {

    public final Context context;

    public OppoPermissionListener(FloatWindowManager floatWindowManager, Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionResult(boolean result) {
        if (result) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.coloros.safecenter",
                        "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // If the vendor page cannot be started, this falls back to the standard overlay
                // settings. A second failure is swallowed.
                try {
                    Log.getStackTraceString(e);
                    FloatWindowManager.openOverlaySettings(context);
                } catch (Exception e1) {
                    Log.getStackTraceString(e1);
                }
            }
        }
    }
}
