package com.meltatec.client.android.sdk.core.exceptions;

/**
 * Thrown by an event handler when the device's API level lacks what it needs.
 */
public final class UnsupportedAPIException extends Exception {
    public UnsupportedAPIException(String message) {
        super(message);
    }
}
