/*
 * Wraps new String with UTF-8; a null array gives null instead of throwing.
 */
package com.selrelix.didm_auth.utils;

import java.nio.charset.StandardCharsets;

/**
 * Text from bytes.
 */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static String decodeUtf8(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
