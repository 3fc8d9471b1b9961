/*
 * Checked exception carrying only a required, non-null message, which is checked after the
 * superclass has stored it.
 */
package com.meltatec.client.android.sdk.common.collection.exceptions;

import unnamed.Checks;

public final class MissingStaticFieldNameException extends Exception {
    public MissingStaticFieldNameException(String message) {
        super(message);
        Checks.checkParameterNotNull(message, "message");
    }
}
