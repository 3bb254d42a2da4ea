package app.util;

import android.util.Base64;

/**
 * Decodes what Encryptor encodes (standard Base64): each reply body before it is parsed, and the
 * stored login. Input that is not Base64 throws IllegalArgumentException.
 */
public final class ByteTransformer {
    public static final ByteTransformer INSTANCE = new ByteTransformer();
    /**
     * Another name for INSTANCE; both fields hold the one decoder.
     */
    public static final ByteTransformer decoder = INSTANCE;

    private ByteTransformer() {
    }

    public byte[] transform(byte[] encoded) {
        // Turns the output of Encryptor.transform back into the original bytes.
        return Base64.decode(encoded, Base64.NO_WRAP);
    }
}
