/*
 * Maps a subclass-provided SensorListModelEx onto the SDK's SensorListModel by passing its sensor
 * list through. The collector runs under CollectorID.SensorList and the isSensorList config key,
 * reported as "sensor_list".
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.sensorList;

import com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist.SensorListModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class SensorListCollectorEx extends OnDemandCollectorEx {

    public abstract SensorListModelEx getCollectedItem();

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.SensorList;
    }

    @Override
    public SensorListModel collectItem$sdk_3_5_0_284_release() {
        SensorListModelEx item = getCollectedItem();
        if (item != null) {
            // The list from getSensorList is handed over without copying or filtering. A null item
            // from getCollectedItem yields null instead.
            return new SensorListModel(item.getSensorList());
        } else {
            return null;
        }
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.isSensorList;
    }

    @Override
    public String getFriendlyName() {
        return "sensor_list";
    }

}
