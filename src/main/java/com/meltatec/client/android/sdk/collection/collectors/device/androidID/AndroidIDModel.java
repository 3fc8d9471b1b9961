/*
 * Holds one Android ID string supplied by its caller and serializes it as a static collection
 * entry, keyed by the AndroidID collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.androidID;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class AndroidIDModel extends StaticCollectionItem {
    /**
     * Set once in the constructor with no validation; toJSONArray passes it to buildStatic exactly
     * as given.
     */
    private final String androidID;

    public AndroidIDModel(String androidID) {
        this.androidID = androidID;
    }

    public final String getAndroidID() {
        return androidID;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.AndroidID.getStaticFieldName(), androidID);
    }
}
