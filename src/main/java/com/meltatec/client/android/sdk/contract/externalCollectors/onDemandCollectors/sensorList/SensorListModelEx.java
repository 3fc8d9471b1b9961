/*
 * Holds the list of sensor names by reference. The constructor keeps the caller's list and
 * getSensorList returns that same object, with no copy.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.sensorList;

import java.util.List;

/**
 * The host-supplied value for SensorListCollectorEx.
 */
public final class SensorListModelEx {
    private final List<String> sensorList;

    public SensorListModelEx(List<String> sensorList) {
        this.sensorList = sensorList;
    }

    public final List<String> getSensorList() {
        return this.sensorList;
    }
}
