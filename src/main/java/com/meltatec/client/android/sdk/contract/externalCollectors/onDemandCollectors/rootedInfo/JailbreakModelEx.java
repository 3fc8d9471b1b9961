/*
 * Holds a root-check result: a rooted flag, lists of application names and of paths, and a
 * permissions flag.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.rootedInfo;

import java.util.List;

/**
 * The host-supplied value for JailbreakCollectorEx.
 */
public final class JailbreakModelEx {
    private final boolean rooted;
    private final List<String> applications;
    private final List<String> paths;
    private final boolean permissions;

    /**
     * Both lists are kept by reference, not copied, and may be null. rooted is not derived from
     * the lists, so rooted can be false while the lists are non-empty.
     */
    public JailbreakModelEx(boolean rooted, List<String> applications, List<String> paths, boolean permissions) {
        this.rooted = rooted;
        this.applications = applications;
        this.paths = paths;
        this.permissions = permissions;
    }

    public final boolean isRooted() {
        return this.rooted;
    }

    public final List<String> getApplications() {
        return this.applications;
    }

    public final List<String> getPaths() {
        return this.paths;
    }

    public final boolean getPermissions() {
        return this.permissions;
    }
}
