/*
 * Bridges backend configuration loading to the event bus: building an instance registers a
 * listener with the backend that republishes every load notification as a bus event. It keeps no
 * fields, and all its work happens in the constructor.
 */
package com.meltatec.client.android.sdk.common.configuration;

import com.meltatec.client.android.sdk.common.backend.IBackendService;
import com.meltatec.client.android.sdk.common.technicalServices.events.IEventBusService;

import unnamed.Checks;

public final class ConfigurationService {
    public ConfigurationService(IBackendService backendService, IEventBusService eventBusService) {
        Checks.checkParameterNotNull(backendService, "backendService");
        Checks.checkParameterNotNull(eventBusService, "eventBusService");
        backendService.addEventListener(new ConfigurationService$1(eventBusService));
    }
}
