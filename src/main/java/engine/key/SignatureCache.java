/*
 * Static map from strings to Glide keys, shared across threads; ConcurrentHashMap rejects null
 * keys and values.
 */
package engine.key;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {
    public static final ConcurrentMap<String, Key> signatureCache =
            new ConcurrentHashMap<String, Key>();
}
