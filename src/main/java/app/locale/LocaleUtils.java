/*
 * Resolves and caches the app locale from the "language_setting" preferences, and shares that
 * cache with LocaleChangeListener through clearLanguage. getLocale reads preferences only while
 * the cache is null; clearLanguage removes the saved language and country and resets the cache to
 * the system default.
 */
package app.locale;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {
    public static volatile Locale locale;

    public static void clearLanguage(Context context) {
        Locale defLoc = LocaleChangeListener.defaultLocale;
        locale = defLoc;
        context.getSharedPreferences("language_setting", 0)
                .edit()
                .remove("key_language")
                .remove("key_country")
                .apply();
    }

    public static Locale getLocale(Context context) {
        if (null == locale) {
            String language = context.getSharedPreferences("language_setting", 0).getString("key_language", null);
            String country = context.getSharedPreferences("language_setting", 0).getString("key_country", null);
            // A missing or empty language falls back to the configuration locale; a missing
            // country becomes "", so language "fr" alone gives new Locale("fr", "").
            if (!TextUtils.isEmpty(language)) {
                locale = new Locale(language, country == null ? "" : country);
            } else {
                locale = ConfigLocale.localeOf(context.getResources().getConfiguration());
            }
        }
        return locale;
    }

    public static boolean isLanguageUnset(Context context) {
        String language = context.getSharedPreferences("language_setting", 0).getString("key_language", null);
        return language == null || "".equals(language);
    }
}
