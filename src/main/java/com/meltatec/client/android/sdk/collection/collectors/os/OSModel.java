/*
 * Static collection item holding the OS version string from OSCollector. toJSONArray emits it
 * through buildStatic under CollectorID.OS's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

import unnamed.Checks;

public final class OSModel extends StaticCollectionItem {
    private final String os;

    public OSModel(String os) {
        Checks.checkNotNullParameter(os, "os");
        this.os = os;
    }

    public final String getOs() {
        return this.os;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.OS.getStaticFieldName(), this.os);
    }
}
