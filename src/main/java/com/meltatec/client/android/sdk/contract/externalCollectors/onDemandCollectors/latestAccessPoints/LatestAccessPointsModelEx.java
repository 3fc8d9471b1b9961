/*
 * Wraps a list of AccessPointModelEx kept by reference. The constructor stores the caller's list
 * and getAccessPointsList returns it, so no copy isolates later changes.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints;

import java.util.List;

/**
 * The host-supplied value for LatestAccessPointsCollectorEx.
 */
public final class LatestAccessPointsModelEx {
    private final List<AccessPointModelEx> accessPointsList;

    public LatestAccessPointsModelEx(List<AccessPointModelEx> accessPointsList) {
        this.accessPointsList = accessPointsList;
    }

    public final List<AccessPointModelEx> getAccessPointsList() {
        return this.accessPointsList;
    }
}
