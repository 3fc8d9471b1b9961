/*
 * Immutable holder for one device model string, serialized by toJSONArray as a static entry keyed
 * by the DeviceModel collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.model;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class DeviceModelModel extends StaticCollectionItem {
    private final String model;

    public DeviceModelModel(String model) {
        this.model = model;
    }

    public final String getModel() {
        return model;
    }

    @Override
    public JSONArray toJSONArray() {
        // Uses CollectorID.DeviceModel, the ID DeviceModelCollector reports, so the output key
        // matches its producer.
        return buildStatic(CollectorID.DeviceModel.getStaticFieldName(), model);
    }
}
