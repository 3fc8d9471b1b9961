/*
 * Keeps one shared instance, reached through Companion, whose methods differ only in the
 * android.util.Log level they write at.
 */
package com.meltatec.client.android.sdk.common.logging;

/**
 * The SDK's logger, writing to android.util.Log under the tag "SDK".
 */
public final class Log {
    public static final Companion Companion = new Companion();
    /**
     * The private constructor makes this the only instance; code reaches it through
     * Log.Companion.getLogger().
     */
    private static final Log logger = new Log();
    private static final String TAG = "SDK";

    private Log() {
    }

    public final void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public final void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public final void error(String message) {
        android.util.Log.e(TAG, message);
    }

    /**
     * Passing the throwable lets android.util.Log print its stack trace with the message.
     */
    public final void error(String message, Throwable throwable) {
        android.util.Log.e(TAG, message, throwable);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Log getLogger() {
            return logger;
        }
    }
}
