package com.meltatec.client.android.sdk.common.collection.exceptions;

import unnamed.ObjectChecks;

/**
 * Checked exception with a required message and no cause.
 */
public final class MissingStaticFieldNameException extends Exception {
    public MissingStaticFieldNameException(String message) {
        ObjectChecks.checkParameter(message, "message");
        super(message);
    }
}
