/*
 * Wraps one SharedPreferences file behind a lazily created singleton. The first getInstance() call
 * needs AppGlobals.getContext() to return a usable context already. Every writer opens its own
 * editor and commits it with apply(), which returns before the disk write. Each getter returns the
 * stored value, or its default when the key is absent.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file ("app_preferences"), opened on first use through
 * AppGlobals.getContext(). Writes are applied asynchronously.
 */
public class AppPreferences {
    public static final String FILE_NAME = "app_preferences";

    /**
     * Volatile so another thread never sees a half-built instance during the double-checked
     * creation below.
     */
    private static volatile AppPreferences instance;

    public final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        // The first check skips the lock once the instance exists. The second check stops two
        // racing threads from both creating one.
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(AppGlobals.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Stores the value under the editor method that fits its type; a null removes the key and any
     * other type is stored as its toString().
     */
    public void put(String key, Object value) {
        // Each call commits one key on a fresh editor.
        SharedPreferences.Editor editor = preferences.edit();
        // The checks run in order, so an Integer stays an int and a Long stays a long. A Double or
        // Short has no branch of its own and falls to the string branch: 1.5d is stored as "1.5".
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // Returns at once. A read right after sees the new value, but the file may not be written
        // yet.
        editor.apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Reading a key stored under another type throws ClassCastException. A value stored through
     * put as a Long, for example, cannot be read with getInt.
     */
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }
}
