package app.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a request's parameter map with two entries; the map stays mutable, so callers add more.
 */
public final class ParamsMap {
    private ParamsMap() {
    }

    /**
     * A HashMap, so null keys and values are accepted, and a key2 equal to key1 overwrites value1.
     */
    public static Map<String, Object> of(String key1, Object value1, String key2, Object value2) {
        Map<String, Object> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }
}
