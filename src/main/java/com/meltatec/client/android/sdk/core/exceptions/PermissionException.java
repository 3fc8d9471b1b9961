/*
 * Unchecked exception whose message must not be null, checked right after construction.
 */
package com.meltatec.client.android.sdk.core.exceptions;

import unnamed.Checks;

public final class PermissionException extends RuntimeException {

    public PermissionException(String message) {
        super(message);
        Checks.checkNotNullParameter(message, "message");
    }
}
