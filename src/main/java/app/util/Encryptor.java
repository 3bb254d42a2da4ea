package app.util;

import android.util.Base64;

/**
 * Encodes request bodies and stored logins for the wire: standard Base64 without line breaks.
 * ByteTransformer reverses it; a server reuses the two to read requests and write replies.
 */
public final class Encryptor {
    public static final Encryptor INSTANCE = new Encryptor();
    /**
     * instance and encoder name the same object as INSTANCE.
     */
    public static final Encryptor instance = INSTANCE;
    public static final Encryptor encoder = INSTANCE;

    private Encryptor() {
    }

    public String encrypt(byte[] plain) {
        // Base64 output is plain ASCII, so US_ASCII turns it into text without loss.
        return new String(transform(plain), java.nio.charset.StandardCharsets.US_ASCII);
    }

    public byte[] transform(byte[] plain) {
        return Base64.encode(plain, Base64.NO_WRAP);
    }
}
