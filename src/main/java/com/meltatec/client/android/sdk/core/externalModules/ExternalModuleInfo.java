package com.meltatec.client.android.sdk.core.externalModules;

/**
 * A module class found by name that implements IBCFeature.
 */
public final class ExternalModuleInfo {
    private final Class<?> moduleClass;

    public ExternalModuleInfo(Class<?> moduleClass) {
        this.moduleClass = moduleClass;
    }

    public final Class<?> getModuleClass() {
        return this.moduleClass;
    }
}
