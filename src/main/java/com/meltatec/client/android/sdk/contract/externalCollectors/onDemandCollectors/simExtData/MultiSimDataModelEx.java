/*
 * Holds a multi-SIM result that pairs a SimType with a list of per-SIM SimDataModelEx entries.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simExtData;

import java.util.List;
import com.meltatec.client.android.sdk.collection.collectors.simData.SimType;
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData.SimDataModelEx;

/**
 * The host-supplied value for MultiSimDataCollectorEx.
 */
public final class MultiSimDataModelEx {
    private final SimType simType;
    private final List<SimDataModelEx> simDataList;

    /**
     * The list is kept by reference and nothing checks it against simType, so an empty or null
     * list is accepted with any type.
     */
    public MultiSimDataModelEx(SimType simType, List<SimDataModelEx> simDataList) {
        this.simType = simType;
        this.simDataList = simDataList;
    }

    public final SimType getSimType() {
        return this.simType;
    }

    public final List<SimDataModelEx> getSimDataList() {
        return this.simDataList;
    }
}
