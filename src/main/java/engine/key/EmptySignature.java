/*
 * Glide key that adds nothing to the disk cache digest; without an equals override, only the same
 * instance, such as INSTANCE, equals it.
 */
package engine.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    public EmptySignature() {
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
