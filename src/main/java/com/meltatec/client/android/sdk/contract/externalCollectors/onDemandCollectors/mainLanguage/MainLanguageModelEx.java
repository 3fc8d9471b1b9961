/*
 * Holds one language string. The constructor does no validation, so any text, including empty or
 * null, is returned as given.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.mainLanguage;

/**
 * The host-supplied value for MainLanguageCollectorEx.
 */
public final class MainLanguageModelEx {
    private final String mainLanguage;

    public MainLanguageModelEx(String mainLanguage) {
        this.mainLanguage = mainLanguage;
    }

    public final String getMainLanguage() {
        return this.mainLanguage;
    }
}
