/*
 * Callback given to FloatWindowManager. On a true result it hands an explicit intent for a Huawei
 * system-manager activity to FloatWindowManager.openVendorPage, together with the stored context.
 */
package overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Opens Huawei's floating-window manager after the user confirms.
 * A false result does nothing.
 */
public class HuaweiPermissionListener implements FloatWindowManager.PermissionCallback {

    public final Context context;

    public HuaweiPermissionListener(FloatWindowManager floatWindowManager, Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionResult(boolean result) {
        if (result) {
            // The intent names both the package and the class, so it can only start that one
            // activity.
            FloatWindowManager.openVendorPage(context, new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity")));
        }
    }
}
