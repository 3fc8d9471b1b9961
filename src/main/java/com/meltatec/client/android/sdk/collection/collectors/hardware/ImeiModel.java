/*
 * Immutable holder for an IMEI string, serialized as a single value under the Imei static field
 * name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class ImeiModel extends StaticCollectionItem {
    private final String imei;

    public ImeiModel(String imei) {
        // There is no null or format check, so any string, including null, is stored and
        // serialized as given.
        this.imei = imei;
    }

    public final String getImei() {
        return this.imei;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.Imei.getStaticFieldName(), imei);
    }
}
