package com.meltatec.client.android.sdk.core.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Checks;

public final class URLFormatException extends Exception {

    /**
     * The message must not be null; the cause may be null and is passed on as given.
     */
    public URLFormatException(String message, Throwable cause) {
        super(message, cause);
        Checks.checkNotNullParameter(message, "message");
    }

    // Bit 2 of the mask means the cause was left out and defaults to null
    public URLFormatException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : cause);
    }
}
