/*
 * Reapplies the app's chosen locale to the application resources on every configuration change and
 * tracks the system locale in defaultLocale. When a change brings a new system locale and no
 * language preference is saved, LocaleUtils.clearLanguage makes that locale the app locale too.
 */
package app.locale;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.dispatch.AppUtils;

public final class LocaleChangeListener implements ComponentCallbacks {
    public static volatile Locale defaultLocale = ConfigLocale.localeOf(Resources.getSystem().getConfiguration());

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Locale loc = ConfigLocale.localeOf(newConfig);
        Locale defLoc = LocaleChangeListener.defaultLocale;
        // keep the app's locale in the resources after a configuration change
        Context context = AppUtils.app;
        Configuration configuration = new Configuration(newConfig);
        ConfigLocale.setLocale(configuration, LocaleUtils.getLocale(context));
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Resources are updated before this check, so the app locale is restored even when the
        // system locale did not change.
        if (loc.equals(defLoc)) {
            return;
        }
        LocaleChangeListener.defaultLocale = loc;
        if (LocaleUtils.isLanguageUnset(AppUtils.app)) {
            LocaleUtils.clearLanguage(AppUtils.app);
        }
    }

    @Override
    public void onLowMemory() {

    }
}
