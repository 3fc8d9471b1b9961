/*
 * Immutable holder for one hardware string, serialized by toJSONArray as a static entry keyed by
 * the DeviceHardware collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class DeviceHardwareModel extends StaticCollectionItem {
    private final String hardware;

    public DeviceHardwareModel(String hardware) {
        this.hardware = hardware;
    }

    public final String getHardware() {
        return hardware;
    }

    @Override
    public JSONArray toJSONArray() {
        // Uses CollectorID.DeviceHardware, the ID DeviceHardwareCollector reports, so the output
        // key matches its producer.
        return buildStatic(CollectorID.DeviceHardware.getStaticFieldName(), hardware);
    }
}
