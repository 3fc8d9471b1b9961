/*
 * Callback for rejected client input: a bad challenge length or a missing password.
 */
package com.selrelix.token.otp.api;

public interface OnClientArgumentsErrors {
    void onInvalidChallengeLength(int challengeLength, String message);
    void onMissingPassword(String message);
}
