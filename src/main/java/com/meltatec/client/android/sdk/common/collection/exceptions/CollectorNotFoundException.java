package com.meltatec.client.android.sdk.common.collection.exceptions;

import unnamed.Checks;

/**
 * Checked exception that carries only a message, checked once the superclass holds it.
 */
public final class CollectorNotFoundException extends Exception {
    public CollectorNotFoundException(String message) {
        super(message);
        Checks.checkParameterNotNull(message, "message");
    }
}
