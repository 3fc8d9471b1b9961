/*
 * Immutable event carrying a single flag, fixed at construction, that tells whether the SDK is
 * enabled.
 */
package com.meltatec.client.android.sdk.common.events;

public final class ConfigurationLoadedEvent implements IEvent {

    private final boolean isSDKEnabled;

    public ConfigurationLoadedEvent(boolean isSDKEnabled) {
        this.isSDKEnabled = isSDKEnabled;
    }

    public final boolean isSDKEnabled() {
        return this.isSDKEnabled;
    }

}
