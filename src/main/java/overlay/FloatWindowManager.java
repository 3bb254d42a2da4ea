/*
 * Checks whether the app may draw overlay windows and, if not, asks the user through a confirm
 * popup. The popup's confirm hands off to a device-specific callback that opens a settings page.
 * hasOverlayPermission picks its check by SDK level and device-detection helpers.
 * checkAndRequestPermission uses the same kind of detection to choose which callback the dialog
 * gets. One shared instance holds the popup, so repeat requests reuse it.
 */
package overlay;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.solnora.live.R;
import com.lxj.xpopup.core.BasePopupView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.AppGlobals;
import app.net.AppUtils;
import app.dialog.PopupDialogs;

public class FloatWindowManager {

    public BasePopupView popupView;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    public static volatile FloatWindowManager instance;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when permission is already held. Below M, the first device check that matches
     * picks the listener. If none match, no dialog is shown at all.
     */
    public void checkAndRequestPermission(Context context) {
        if (!hasOverlayPermission(context)) {
            //若无权限，调出权限申请提示框，用户确认后调到权限开启页面
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (AppUtils.isFlymeDevice()) {
                    showPermissionDialog(context, new MeizuPermissionListener(this, context));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showPermissionDialog(context, new OverlayPermissionListener(this, context));
                }
            } else {
                if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.miui.ui.version.name"))) {
                    showPermissionDialog(context, new MiuiPermissionListener(this, context));
                } else if (AppUtils.isFlymeDevice()) {
                    showPermissionDialog(context, new MeizuPermissionListener(this, context));
                } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                    showPermissionDialog(context, new HuaweiPermissionListener(this, context));
                } else if (AppUtils.isQikuDevice()) {
                    //qiku
                    showPermissionDialog(context, new QikuPermissionListener(this, context));
                } else if (AppUtils.isOppoDevice()) {
                    showPermissionDialog(context, new OppoPermissionListener(this, context));
                }
            }
        }
    }

    /**
     * Before M, each detected device family asks AppOpsManager.checkOp for op 24 through
     * reflection; a device that matches none of them falls through. From M onward, and for those
     * unmatched pre-M devices, the result comes from canDrawOverlays or the Flyme check.
     */
    public boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.miui.ui.version.name"))) {
                // Binder.getCallingUid returns this process's own uid when called outside a binder
                // transaction. Any exception, including a missing method, counts as denied.
                AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                try {
                    Class<?> cls = AppOpsManager.class;
                    Method method = cls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                    // 24 = OP_SYSTEM_ALERT_WINDOW
                    int invoke = (int) method.invoke(opsManager, 24, Binder.getCallingUid(), context.getPackageName());
                    return invoke == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    return false;
                }
            } else if (AppUtils.isFlymeDevice()) {
                return checkOpPermission(context);
            } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                try {
                    Class<?> cls = AppOpsManager.class;
                    Method method = cls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                    // 24 = OP_SYSTEM_ALERT_WINDOW
                    int invoke = (int) method.invoke(opsManager, 24, Binder.getCallingUid(), context.getPackageName());
                    return invoke == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    return false;
                }
            } else if (AppUtils.isQikuDevice()) {
                AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                try {
                    Class<?> cls = AppOpsManager.class;
                    Method method = cls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                    // 24 = OP_SYSTEM_ALERT_WINDOW
                    int invoke = (int) method.invoke(opsManager, 24, Binder.getCallingUid(), context.getPackageName());
                    return invoke == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    return false;
                }
            } else if (AppUtils.isOppoDevice()) {
                AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                try {
                    Class<?> cls = AppOpsManager.class;
                    Method method = cls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                    // 24 = OP_SYSTEM_ALERT_WINDOW
                    int invoke = (int) method.invoke(opsManager, 24, Binder.getCallingUid(), context.getPackageName());
                    return invoke == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    return false;
                }
            }
        }
        // This is reached on M and above, or on pre-M devices that matched none of the branches
        // above.
        if (AppUtils.isFlymeDevice()) {
            return checkOpPermission(context);
        }
        // The default is TRUE. It is kept for unmatched pre-M devices, and also when the
        // reflective canDrawOverlays call throws, unlike the checkOp paths, which return false on
        // failure.
        Boolean result = Boolean.TRUE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                result = (Boolean) Settings.class.getDeclaredMethod("canDrawOverlays", Context.class).invoke(null, context);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        return result;
    }

    /**
     * Same reflective op-24 check as the inline pre-M branches. MODE_ALLOWED gives true; any other
     * mode or any exception gives false.
     */
    public final boolean checkOpPermission(Context context) {
        AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class<?> cls = AppOpsManager.class;
            Method method = cls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // 24 = OP_SYSTEM_ALERT_WINDOW
            int invoke = (int) method.invoke(opsManager, 24, Binder.getCallingUid(), context.getPackageName());
            return invoke == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return false;
        }
    }

    public interface PermissionCallback {
        void onPermissionResult(boolean result);
    }

    /**
     * A new popup is built when there is none or it belongs to another context. A reused popup
     * keeps the callback it was first built with, so a new callback is ignored then. The confirm
     * button always passes true, and no cancel listener is set.
     */
    public final void showPermissionDialog(Context context, final PermissionCallback callback) {
        if (popupView == null || popupView.getContext() != context) {
            popupView = PopupDialogs.showConfirmWithCallbacks(
                    context,
                    AppGlobals.getString2(R.string.vn),
                    new OnConfirmListener() { //confirm
                        @Override
                        public void onConfirm() {
                            callback.onPermissionResult(true);
                        }
                    },
                    null
            );
        } else if (popupView.isDismiss()) {
            // A popup for the same context that is still showing is left alone; only a dismissed
            // one is shown again.
            popupView.show();
        }
    }

    /**
     * Starts a vendor's floating-window page; where it can't start, the standard overlay settings
     * open instead, and a second failure is swallowed.
     */
    public static void openVendorPage(Context context, Intent intent) {
        try {
            // setFlags replaces any flags the intent already had. NEW_TASK is needed when context
            // is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Log.getStackTraceString(e);
                openOverlaySettings(context);
            } catch (Exception e1) {
                Log.getStackTraceString(e1);
            }
        }
    }

    /**
     * Reads the settings action constant by reflection and targets this app through a
     * "package:<name>" data URI. It throws when the field is missing, which every caller shown
     * catches.
     */
    public static void openOverlaySettings(Context context) throws IllegalAccessException, NoSuchFieldException {
        Class clazz = Settings.class;
        Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
