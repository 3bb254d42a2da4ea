package app.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What SystemUiHelper needs to pick a status bar mode: the system (MIUI) version name, the Flyme
 * version number, and the mode once detected (1 MIUI, 2 Flyme, 3 standard).
 */
public final class StatusBarModeCache {
    /** The detected mode, or null until SystemUiHelper has detected it. */
    public static Integer cachedMode;

    /**
     * Matches a run of digits; find takes the first one.
     */
    private static final Pattern NUMBER = Pattern.compile("(\\d+)");

    private StatusBarModeCache() {
    }

    /** The MIUI version name, such as "V12"; empty on other systems. */
    public static String getSystemVersionName() {
        return systemProperty("ro.miui.ui.version.name");
    }

    /** The major number in a version name: "V12" gives 12. Throws when it holds no number. */
    public static int parseVersion(String versionName) {
        // The first run of digits anywhere counts: "V12" gives 12 and "12.5" gives 12. Digits
        // beyond int range also throw NumberFormatException.
        Matcher matcher = NUMBER.matcher(versionName);
        if (!matcher.find()) {
            throw new NumberFormatException("no version number in " + versionName);
        }
        return Integer.parseInt(matcher.group(1));
    }

    /** The Flyme major version ("Flyme 8.1.0" gives 8); 0 on other systems. */
    public static int getSystemVersionCode() {
        String display = Build.DISPLAY;
        // Matched without regard to case, so "Flyme" and "flyme" both count.
        if (TextUtils.isEmpty(display) || !display.toLowerCase().contains("flyme")) {
            return 0;
        }
        Matcher matcher = NUMBER.matcher(display);
        // "Flyme 8.1.0" gives 8; a Flyme name without digits gives 0, the same as other systems.
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    private static String systemProperty(String key) {
        try {
            // SystemProperties is hidden from apps, so it is reached by reflection. Any failure
            // gives "", the same as an unset property.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
