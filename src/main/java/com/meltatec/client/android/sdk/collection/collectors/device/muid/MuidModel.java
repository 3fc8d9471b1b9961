/*
 * Holds one non-null muid string and turns it into a static collection item by passing the
 * collector's static field name and the value to the inherited buildStatic helper.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.muid;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

import unnamed.Checks;

public final class MuidModel extends StaticCollectionItem {

    private final String muid;

    public MuidModel(String muid) {
        super();
        Checks.checkParameterNotNull((Object) muid, "muid");
        this.muid = muid;
    }

    public final String getMuid() {
        return this.muid;
    }

    @Override
    public JSONArray toJSONArray() {
        // The field name comes from CollectorID.MUID, not from this class.
        return buildStatic(CollectorID.MUID.getStaticFieldName(), this.muid);
    }
}
