/*
 * Handles the permission dialog's result on one device family by opening that vendor's
 * app-security page for this package. If that page can't start, the standard overlay settings open
 * instead.
 */
package overlay;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPermissionListener implements FloatWindowManager.PermissionCallback {

    public final Context context;

    public MeizuPermissionListener(FloatWindowManager floatWindowManager, Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionResult(boolean result) {
        // 魅族悬浮窗权限安全中心打开代码
        if (result) {
            Context context = this.context;
            try {
                String packageName = context.getPackageName();
                // The package name travels as the packageName extra. A failure of the fallback is
                // swallowed as well, and a false result does nothing.
                Intent goToStart = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                goToStart.putExtra("packageName", packageName);
                goToStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToStart);
            } catch (Exception e) {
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
