package com.meltatec.client.android.sdk.common.collection.exceptions;

import unnamed.ObjectChecks;

/**
 * Checked exception that carries only a message, which is checked before reaching the superclass.
 */
public final class CollectorNotFoundException extends Exception {
    public CollectorNotFoundException(String message) {
        ObjectChecks.checkParameter(message, "message");
        super(message);
    }
}
