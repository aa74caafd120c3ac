/*
 * Derives the AES key from a text and keeps it in a static field, so setKey must run before
 * anything uses secretKey.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * The AES key that DetailFragment decrypts the notes with.
 */
public class AesKey {
    public static SecretKeySpec secretKey;

    /**
     * The key is the first 16 bytes of the SHA-1 digest of the key text.
     */
    public static void setKey(String myKey) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-1").digest(myKey.getBytes(StandardCharsets.UTF_8));
            secretKey = new SecretKeySpec(Arrays.copyOf(key, 16), "AES");
        } catch (Exception e) {
            // Any failure, such as an unavailable digest algorithm, surfaces as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
