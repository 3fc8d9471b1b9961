/*
 * Holds the preferences file name that ConsentRepository repeats inline.
 */
package com.meltatec.client.android.sdk.common.core.consent;

public final class ConsentRepositoryKt {
    private static final String PREFS_NAME = "ConsentPrefs";
}
