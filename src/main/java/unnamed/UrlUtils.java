package unnamed;

import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;

/**
 * URL helpers.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** SHA-256 (hex) of the URL, to tell whether a stored configuration URL changed. */
    public static String hash(String url) {
        return ShaUtils.stringToSHA256(url == null ? "" : url);
    }
}
