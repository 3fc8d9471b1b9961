/*
 * Listener that ConfigurationService registers with the backend; each configuration-loaded
 * callback becomes a ConfigurationLoadedEvent published on the captured event bus.
 */
package com.meltatec.client.android.sdk.common.configuration;

import com.meltatec.client.android.sdk.common.backend.IConfigurationLoadedEventListener;
import com.meltatec.client.android.sdk.common.events.ConfigurationLoadedEvent;
import com.meltatec.client.android.sdk.common.technicalServices.events.IEventBusService;

public final class ConfigurationService$1 implements IConfigurationLoadedEventListener {
    final IEventBusService $eventBusService;

    ConfigurationService$1(IEventBusService eventBusService) {
        this.$eventBusService = eventBusService;
    }

    @Override
    public void onConfigurationLoaded(boolean z) {
        // The boolean flag goes into the event unchanged.
        this.$eventBusService.publish(new ConfigurationLoadedEvent(z));
    }
}
