/*
 * Callback for rejected server parameters: a bad token length or timestamp length.
 */
package com.selrelix.token.otp.api;

public interface OnServerParametersErrors {
    void onInvalidLengthToken(int maxLength, String message);
    void onInvalidTimeStampLength(int timestampLength, String message);
}
