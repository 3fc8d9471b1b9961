/*
 * Receives each configuration load, told whether the SDK is enabled.
 */
package com.meltatec.client.android.sdk.common.backend;

public interface IConfigurationLoadedEventListener {
    void onConfigurationLoaded(boolean isSDKEnabled);
}
