/*
 * Holds an IMSI string as a static collection item, serialized by buildStatic under the field name
 * CollectorID.Imsi supplies.
 */
package com.meltatec.client.android.sdk.collection.collectors.imsi;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class ImsiModel extends StaticCollectionItem {
    private final String imsi;

    /**
     * Unlike the sibling models, this one does not null-check the value before storing it.
     */
    public ImsiModel(String imsi) {
        this.imsi = imsi;
    }

    public final String getImsi() {
        return this.imsi;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.Imsi.getStaticFieldName(), this.imsi);
    }
}
