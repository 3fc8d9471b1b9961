/*
 * Immutable holder for a core count, serialized as a single value under the DeviceCores static
 * field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class DeviceCoresModel extends StaticCollectionItem {
    private final int deviceCores;

    /**
     * There is no range check, so zero or negative counts are stored and serialized unchanged.
     */
    public DeviceCoresModel(int deviceCores) {
        this.deviceCores = deviceCores;
    }

    public final int getDeviceCores() {
        return this.deviceCores;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.DeviceCores.getStaticFieldName(), deviceCores);
    }
}
