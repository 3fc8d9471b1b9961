/*
 * Names of the consent types, usable as the consentType keys that ConsentRepository stores
 * statuses under.
 */
package com.meltatec.client.android.sdk.common.core.consent;

public final class Consent {
    public static final String CONTACTS = "contacts";
    public static final String CPSI = "cpsi";
    public static final String PHOTOS = "photos";
    public static final String QUERY_PACKAGES = "query_packages";
    public static final Consent INSTANCE = new Consent();
    private Consent() {
    }
}
