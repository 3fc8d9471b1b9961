/*
 * Integer consent status codes; UNSPECIFIED (0) is what ConsentRepository returns for a type never
 * stored.
 */
package com.meltatec.client.android.sdk.common.core.consent;

public final class ConsentStatus {
    public static final int APPROVED = 1;
    public static final int DENIED = -1;
    public static final ConsentStatus INSTANCE = new ConsentStatus();
    public static final int UNSPECIFIED = 0;

    private ConsentStatus() {
    }
}
