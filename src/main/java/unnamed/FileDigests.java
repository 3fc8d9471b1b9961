/*
 * Computes a file's SHA-256 digest by streaming it through MessageDigest in 8 KB chunks. Each byte
 * is written as two lowercase hex digits, so a result is 64 characters long.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A file's SHA-256 digest in hex; "" when the file can't be read.
 */
public final class FileDigests {
    private FileDigests() {
    }

    public static String digest(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) digest.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // Read failures give "" rather than an exception, so callers must treat an empty
            // string as "no digest".
            return "";
        }
    }
}
