/*
 * Glide key that combines another key with an int, so the same signature with different numbers
 * gives different cache keys.
 */
package engine.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SignatureWithInt implements Key {
    public final int number;
    public final Key signature;

    public SignatureWithInt(int number, Key signature) {
        this.number = number;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.signature.updateDiskCacheKey(messageDigest);
        // The int follows the inner key's bytes as 4 big-endian bytes; e.g. 1 adds 00 00 00 01.
        byte[] byteArray = ByteBuffer.allocate(4).putInt(this.number).array();
        messageDigest.update(byteArray);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SignatureWithInt) {
            SignatureWithInt other = (SignatureWithInt) obj;
            // Both parts must match; signature is dereferenced here and in every other method, so
            // it must not be null.
            if (this.number == other.number && this.signature.equals(other.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.signature, this.number);
    }
}
