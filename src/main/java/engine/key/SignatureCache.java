package engine.key;

import cache.CacheKey;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {
    /**
     * Shared by all callers; ConcurrentHashMap rejects null keys and values.
     */
    public static final ConcurrentMap<String, CacheKey> signatureCache =
            new ConcurrentHashMap<String, CacheKey>();
}
