package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Reads and writes the locale held by a Configuration, and applies a locale to Resources and to
 * the process default.
 */
public final class ConfigLocale {

    private ConfigLocale() {
    }

    /** The configuration's first locale. */
    public static Locale localeOf(Configuration configuration) {
        // Only the first, preferred locale; any others are ignored.
        return configuration.getLocales().get(0);
    }

    /** Makes the locale the only one of the configuration. */
    public static void setLocale(Configuration configuration, Locale locale) {
        // Replaces the whole list, dropping the configuration's other locales.
        configuration.setLocales(new LocaleList(locale));
    }

    /** Switches the resources' configuration to the locale. */
    public static void updateResources(Resources resources, Locale locale) {
        // The resources' own configuration object is changed in place before it is applied.
        Configuration configuration = resources.getConfiguration();
        setLocale(configuration, locale);
        // Resources loaded afterwards follow the new locale; text already shown keeps the old one.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Makes the context's locale the process default, so formatting follows it too. */
    public static void onLocaleChanged(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale.setDefault(localeOf(configuration));
        // Sets both defaults: Locale for formatting, LocaleList for APIs that read the whole list.
        LocaleList.setDefault(configuration.getLocales());
    }
}
