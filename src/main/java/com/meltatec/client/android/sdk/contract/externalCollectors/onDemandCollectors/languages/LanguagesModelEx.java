/*
 * Holds the list of language strings by reference, not as a copy. getLanguages returns that same
 * list, so outside changes show through.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.languages;

import java.util.List;

/**
 * The host-supplied value for LanguagesCollectorEx.
 */
public final class LanguagesModelEx {
    private final List<String> languages;

    public LanguagesModelEx(List<String> languages) {
        this.languages = languages;
    }

    public final List<String> getLanguages() {
        return this.languages;
    }
}
