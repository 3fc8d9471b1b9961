/*
 * Lets other code subscribe to configuration-loaded notifications.
 */
package com.meltatec.client.android.sdk.common.backend;

public interface IBackendService {
    void addEventListener(IConfigurationLoadedEventListener listener);
}
