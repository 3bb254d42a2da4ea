package app.core;

import app.events.AppConfig;
import app.events.StringFormatter;

/**
 * Host strings resolved from {@link AppConfig}.
 */
public final class HostUrls {

    /**
     * Returns a bare host name with no scheme: the configured domain prefixed with "m.".
     */
    public static final String getMobileHost() {
        return StringFormatter.format(new Object[]{AppConfig.domain}, 1, "m.%s", "java.lang.String.format(format, *args)");
    }

    /**
     * Unlike the two host getters, this returns a full URL with an https scheme.
     */
    public static final String getGraphUrl() {
        return StringFormatter.format(new Object[]{AppConfig.getGraphDomain()}, 1, "https://graph.%s", "java.lang.String.format(format, *args)");
    }

    public static final String getMobileHostSecondary() {
        return StringFormatter.format(new Object[]{AppConfig.secondaryDomain}, 1, "m.%s", "java.lang.String.format(format, *args)");
    }
}
