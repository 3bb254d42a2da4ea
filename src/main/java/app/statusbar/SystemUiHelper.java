/*
 * Sets status-bar icon styling and layout flags for an activity, with reflection paths for two
 * vendor window APIs. setStatusBarMode classifies the device once into
 * StatusBarModeCache.cachedMode (1, 2 or 3) from StatusBarModeCache's version name and code, then
 * sets the dark-mode extra flag through android.view.MiuiWindowManager$LayoutParams, sets a bit in
 * the meizuFlags field of WindowManager.LayoutParams, or uses applyDarkStatusBar's standard
 * visibility flags, which also serve as the fallback whenever reflection throws. setLightSystemUi
 * only sets layout flags.
 */
package app.statusbar;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemUiHelper {

    /**
     * Each setSystemUiVisibility call replaces the whole flag set. Both light gives LAYOUT_STABLE
     * only; a non-light status bar gives LAYOUT_STABLE and LAYOUT_FULLSCREEN whatever lightNavBar
     * is; a light status bar with a non-light navigation bar matches no branch and leaves the
     * flags unchanged.
     */
    public static void setLightSystemUi(Activity activity, boolean lightStatusBar, boolean lightNavBar) {
        if (lightStatusBar && lightNavBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (!lightStatusBar && !lightNavBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                                              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (!lightStatusBar && lightNavBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                                              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Exceptions are swallowed without logging. LIGHT_STATUS_BAR is added only when fakeStatusBar
     * is true on API 23 or later, the level that defines that flag; e.g. icon true, both light
     * values false, fakeStatusBar true on API 23 sets LAYOUT_STABLE, LAYOUT_FULLSCREEN and
     * LIGHT_STATUS_BAR.
     */
    public static void applyDarkStatusBar(Activity activity, boolean lightStatusBar, boolean lightNavBar, boolean icon, boolean fakeStatusBar){
        try {
            if (icon) {

                Window window = activity.getWindow();
                int sysVersion = Build.VERSION.SDK_INT;

                if (lightStatusBar && lightNavBar) {
                    if (fakeStatusBar && sysVersion >= 23) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } else if (!lightStatusBar && !lightNavBar) {

                    if (fakeStatusBar && sysVersion >= 23) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                } else {

                    // Of the mixed cases, a light status bar with a non-light navigation bar
                    // returns with no change; only a non-light status bar with a light navigation
                    // bar continues, getting the same flags as the both-non-light branch.
                    if (lightStatusBar || !lightNavBar) {
                        return;
                    }

                    if (fakeStatusBar && sysVersion >= 23) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }


                }


            } else {
                // With icon false the layout flags are dropped: the view gets LIGHT_STATUS_BAR
                // alone (fake bar on API 23 or later) or SYSTEM_UI_FLAG_VISIBLE, which is 0.
                View decorView = activity.getWindow().getDecorView();
                if (fakeStatusBar && Build.VERSION.SDK_INT >= 23) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        }catch(Exception e){

        }

    }

    public static void setStatusBarMode(Activity activity, boolean lightStatusBar, boolean lightNavBar, boolean icon, boolean fakeStatusBar){
        int systemVersion = 0;
        // A cached mode skips detection, so classification runs once while the cache stays set; a
        // cached value other than 1, 2 or 3 matches no case and nothing is applied.
        if(StatusBarModeCache.cachedMode != null){
            systemVersion = StatusBarModeCache.cachedMode;
        }else {
            boolean isMiui = false;
            String systemVersionName = StatusBarModeCache.getSystemVersionName();

            if (!TextUtils.isEmpty(systemVersionName)) {
                try {
                    // A parse failure is printed and leaves isMiui false, so the device moves on
                    // to the version-code test.
                    isMiui =  StatusBarModeCache.parseVersion(systemVersionName) >= 4;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(isMiui){
                systemVersion = StatusBarModeCache.cachedMode = 1;
            }else {
                if(StatusBarModeCache.getSystemVersionCode() >= 4){
                    systemVersion = StatusBarModeCache.cachedMode = 2;
                }else{
                    systemVersion = StatusBarModeCache.cachedMode = 3;
                }
            }
        }

        switch(systemVersion){
            case 1:{

                // The version name is parsed again because only the mode was cached; a parse
                // failure leaves result 0 and takes the reflection path.
                String versionName = StatusBarModeCache.getSystemVersionName();
                int result = 0;
                if (!TextUtils.isEmpty(versionName)) {
                    try {
                        result = StatusBarModeCache.parseVersion(versionName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(result >= 7){
                    applyDarkStatusBar(activity, lightStatusBar, lightNavBar, icon, fakeStatusBar);
                }else{
                    setLightSystemUi(activity, lightStatusBar, lightNavBar);
                    Class<? extends Window> clazz = activity.getWindow().getClass();
                    try {

                        int darkModeFlag = 0;
                        // The flag value is read from the vendor LayoutParams class; if that
                        // class, its field or the setExtraFlags method is absent, the catch falls
                        // back to applyDarkStatusBar.
                        Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        darkModeFlag = field.getInt(layoutParams);
                        Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                        extraFlagField.invoke(activity.getWindow(), icon ? darkModeFlag : 0, darkModeFlag);//清除或设置为darkFlag

                    } catch (Exception e) {
                        applyDarkStatusBar(activity, lightStatusBar, lightNavBar, icon, fakeStatusBar);
                    }

                }
            }
            break;
            case 2:{
                setLightSystemUi(activity, lightStatusBar, lightNavBar);

                try {
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // The flag constant is static, so it is read with a null receiver, while
                    // meizuFlags is read from this window's attributes.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (icon) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // setAttributes pushes the changed flag bits to the window.
                    window.setAttributes(lp);

                    // On version code 7 or higher the standard flags are applied too, replacing
                    // the visibility flags that setLightSystemUi set.
                    if(StatusBarModeCache.getSystemVersionCode() >= 7){
                        applyDarkStatusBar(activity, lightStatusBar, lightNavBar, icon, fakeStatusBar);
                    }
                }catch (Exception e) {
                    applyDarkStatusBar(activity, lightStatusBar, lightNavBar, icon, fakeStatusBar);
                }

            }
            break;
            case 3:{
                applyDarkStatusBar(activity, lightStatusBar, lightNavBar, icon, fakeStatusBar);
            }
            break;
        }

    }
}
