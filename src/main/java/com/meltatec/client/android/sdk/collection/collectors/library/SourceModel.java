/*
 * Static collection item holding the source string from SourceCollector. toJSONArray emits it
 * through buildStatic under CollectorID.DeviceSource's static field name, the same ID the
 * collector reports.
 */
package com.meltatec.client.android.sdk.collection.collectors.library;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

import unnamed.Checks;

public final class SourceModel extends StaticCollectionItem {
    private final String source;

    public SourceModel(String source) {
        Checks.checkNotNullParameter(source, "source");
        this.source = source;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.DeviceSource.getStaticFieldName(), this.source);
    }
}
