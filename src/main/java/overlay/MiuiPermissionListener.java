package overlay;

import android.content.Context;
import android.content.Intent;

/**
 * Opens MIUI's permission editor for this package after the user confirms.
 * A false result does nothing.
 */
public class MiuiPermissionListener implements FloatWindowManager.PermissionCallback {

    public final Context context;

    public MiuiPermissionListener(FloatWindowManager floatWindowManager, Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionResult(boolean result) {
        if (result) {
            // Passes this app's package name, so the editor opens on this app. The action is
            // implicit, so the system picks the handler.
            FloatWindowManager.openVendorPage(context, new Intent("miui.intent.action.APP_PERM_EDITOR")
                    .putExtra("extra_pkgname", context.getPackageName()));
        }
    }
}
