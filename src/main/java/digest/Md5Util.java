/*
 * Hashes with MD5 and renders the 16-byte digest as 32 lower-case hex characters.
 */
package digest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex MD5 of a string or of a file's bytes.
 */
public class Md5Util {

    public static String md5(String text) {
        MessageDigest digest = newDigest();
        // The string is encoded as UTF-8 before hashing, so the result does not depend on the
        // platform charset.
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Returns "" when the file cannot be read.
     */
    public static String computeMd5(File file) {
        MessageDigest digest = newDigest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Feeds the file in 8 KB chunks, so the whole file is never held in memory.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (IOException e) {
            // Any read failure, a missing file included, yields an empty string instead of an
            // exception.
            return "";
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into a value from 0 to 255, and %02x pads it to two
            // digits; for example, -1 gives ff and 10 gives 0a.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
