/*
 * Builds a one-entry parameter map. The client is only checked for null, which throws
 * NullPointerException.
 */
package app.chat.message;

import app.api.ApiClient;

import java.util.HashMap;
import java.util.Objects;

public final class ParamMapBuilder {
    public static HashMap buildParams(final ApiClient client, final String key,
                                                final String value) {

        Objects.requireNonNull(client);

        HashMap map = new HashMap<>();
        map.put(key, value);

        return map;
    }
}
