/*
 * Describes one application: two name strings, an int install state, a list of permission names
 * and a first install time. The constructor stores each value and a getter returns it.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.deviceApplications;

import java.util.List;

/**
 * The host-supplied value for DeviceApplicationsCollectorEx.
 */
public final class DeviceApplicationModelEx {
    private final String applicationName;
    private final String packageName;
    /**
     * applicationInstallationState is a raw int that passes through without any mapping.
     */
    private final int applicationInstallationState;
    private final List<String> permissions;
    private final long firstInstallTime;

    /**
     * permissions is kept by reference and not copied, so later changes to the caller's list are
     * seen through getPermissions. A null list is also accepted.
     */
    public DeviceApplicationModelEx(String applicationName, String packageName, int applicationInstallationState, List<String> permissions, long firstInstallTime) {
        this.applicationName = applicationName;
        this.packageName = packageName;
        this.applicationInstallationState = applicationInstallationState;
        this.permissions = permissions;
        this.firstInstallTime = firstInstallTime;
    }

    public final String getApplicationName() {
        return this.applicationName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getApplicationInstallationState() {
        return this.applicationInstallationState;
    }

    public final List<String> getPermissions() {
        return this.permissions;
    }

    public final long getFirstInstallTime() {
        return this.firstInstallTime;
    }
}
