/*
 * Builds host strings by putting a prefix before domains read from FacebookSdk; the two mobile
 * hosts have no scheme, while the graph URL includes https.
 */
package app.core;

import com.facebook.FacebookSdk;

/**
 * Host strings resolved from {@link FacebookSdk}.
 */
public final class HostUrls {

    public static final String getMobileHost() {
        return String.format("m.%s", FacebookSdk.getFacebookDomain());
    }

    public static final String getGraphUrl() {
        return String.format("https://graph.%s", FacebookSdk.getGraphDomain());
    }

    public static final String getMobileHostSecondary() {
        return String.format("m.%s", FacebookSdk.getInstagramDomain());
    }
}
