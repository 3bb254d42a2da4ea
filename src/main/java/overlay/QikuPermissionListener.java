package overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the overlay settings page of 360 (Qiku) phones after the user confirms.
 * A false result does nothing.
 */
public class QikuPermissionListener implements FloatWindowManager.PermissionCallback {

    public final Context context;

    public QikuPermissionListener(FloatWindowManager floatWindowManager, Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionResult(boolean result) {
        if (result) {
            // The $ names a nested class of the settings app's Settings activity. Nothing is
            // launched on a false result.
            FloatWindowManager.openVendorPage(context, new Intent().setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$OverlaySettingsActivity")));
        }
    }
}
