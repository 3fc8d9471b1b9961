/*
 * Immutable carrier for one manufacturer string, which toJSONArray emits as a static entry under
 * the DeviceManufacturer collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.manufacturer;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class DeviceManufacturerModel extends StaticCollectionItem {
    private final String manufacturer;

    public DeviceManufacturerModel(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    @Override
    public JSONArray toJSONArray() {
        // The key comes from CollectorID.DeviceManufacturer, the same ID
        // DeviceManufacturerCollector reports, so the emitted key and its producing collector
        // agree.
        return buildStatic(CollectorID.DeviceManufacturer.getStaticFieldName(), manufacturer);
    }
}
