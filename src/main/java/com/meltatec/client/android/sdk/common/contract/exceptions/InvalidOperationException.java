/*
 * Checked exception with a message and an optional cause.
 */
package com.meltatec.client.android.sdk.common.contract.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvalidOperationException extends Exception {
    public InvalidOperationException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidOperationException(String message, Throwable cause, int i, DefaultConstructorMarker defaultArgsMarker) {
        // Bit 2 of the mask marks the cause as omitted, so it becomes null; any other bit is
        // ignored and the message is always passed through.
        this(message, (i & 2) != 0 ? null : cause);
    }
}
