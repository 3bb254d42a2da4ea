// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: extra request headers
// kept per site (scheme and host of a URL).
package com.just.agentweb;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaders {
    public final Map<String, Map<String, String>> mHeaders = new HashMap<>();

    /** The key a URL's headers are kept under: its scheme and host, or the URL itself. */
    public String subBaseUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getAuthority() == null) {
            return url;
        }
        return uri.getScheme() + "://" + uri.getAuthority();
    }
}
