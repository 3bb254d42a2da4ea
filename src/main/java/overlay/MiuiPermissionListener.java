package overlay;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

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
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", context.getPackageName());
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
