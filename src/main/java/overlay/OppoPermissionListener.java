/*
 * Callback that FloatWindowManager calls with the user's answer. It keeps only the context, and on
 * true builds an explicit component intent for the vendor page and hands it to openVendorPage.
 */
package overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the ColorOS floating-window list after the user confirms.
 * A false result does nothing.
 */
public class OppoPermissionListener implements FloatWindowManager.PermissionCallback {

    public final Context context;

    /**
     * The manager argument is not stored, and only the context is kept for starting the page
     * later.
     */
    public OppoPermissionListener(FloatWindowManager floatWindowManager, Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionResult(boolean result) {
        if (result) {
            FloatWindowManager.openVendorPage(context, new Intent().setComponent(new ComponentName("com.coloros.safecenter",
                    "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity")));
        }
    }
}
