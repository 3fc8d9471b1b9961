package com.selrelix.selrelix_sdk.data.utils;

import java.net.URL;

/**
 * URL helpers.
 */
public class URLUtils {

    /** Scheme, host and port of the URL (no path, no trailing slash). */
    public static String getBaseURL(URL url) {
        return url.getProtocol() + "://" + url.getHost() + (url.getPort() != -1 ? ":" + url.getPort() : "");
    }
}
