/*
 * Shares one map from string keys to JSON objects across the process through static fields.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Thread-safe JSON cache.
 */
public final class JsonCache {

    public static final JsonCache instance = null;

    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public static final ConcurrentHashMap<String, JSONObject> jsonCache = new ConcurrentHashMap<>();
}
