/*
 * Immutable holder for a memory amount as a double, serialized as a single value under the
 * DeviceMemory static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class DeviceMemoryModel extends StaticCollectionItem {
    private final double deviceMemory;

    public DeviceMemoryModel(double deviceMemory) {
        // The value is stored with no validation, so NaN, infinite or negative amounts reach
        // toJSONArray unchanged.
        this.deviceMemory = deviceMemory;
    }

    public final double getDeviceMemory() {
        return this.deviceMemory;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.DeviceMemory.getStaticFieldName(), deviceMemory);
    }
}
