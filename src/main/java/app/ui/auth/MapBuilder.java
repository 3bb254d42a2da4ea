package app.ui.auth;

import app.api.ApiClient;

import java.util.HashMap;
import java.util.Objects;

// Utility that constructs a HashMap with the given key/value pairs
public final class MapBuilder {
    /**
     * Returns a raw HashMap. If key2 equals key1, value2 replaces value1, so the map holds one
     * entry.
     */
    public static HashMap buildMap(
            ApiClient apiClient,
            String key1, String value1,
            String key2, String value2) {
        // apiClient is only checked for null and is otherwise unused. A null client throws before
        // the map is built.
        Objects.requireNonNull(apiClient);
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
