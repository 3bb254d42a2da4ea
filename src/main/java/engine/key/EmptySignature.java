package engine.key;

import cache.CacheKey;

import java.security.MessageDigest;

/**
 * Adds no bytes to the digest and compares by identity.
 */
public final class EmptySignature implements CacheKey {
    /**
     * Use this instance, because separately constructed instances are never equal.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    public EmptySignature() {
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
