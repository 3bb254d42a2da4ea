package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits: of a string's UTF-8 bytes (passwords before they are
 * sent, cache file names) and of a file's contents (the md5 of a video message).
 */
public final class Md5Hasher {
    private Md5Hasher() {
    }

    public static String hash(String text) {
        MessageDigest digest = newDigest();
        // Null text throws NullPointerException. UTF-8 keeps the hash the same whatever the
        // device's default charset is.
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Returns null when the file cannot be read.
     */
    public static String fileMd5(File file) {
        MessageDigest digest = newDigest();
        // Reading in 8 KB chunks keeps memory flat for large video files.
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // A missing file, an unreadable file or a failure partway through all give null, never
            // a partial hash.
            return null;
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes first, and & 0xF drops sign extension. For example, byte -1
            // (0xFF) gives "ff".
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
