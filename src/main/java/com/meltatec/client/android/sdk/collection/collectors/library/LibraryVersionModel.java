/*
 * Static collection item holding the library version string. toJSONArray emits it through
 * buildStatic under the static field name of CollectorID.LibraryVersion.
 */
package com.meltatec.client.android.sdk.collection.collectors.library;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

import unnamed.Checks;

public final class LibraryVersionModel extends StaticCollectionItem {
    private final String libraryVersion;

    public LibraryVersionModel(String libraryVersion) {
        Checks.checkNotNullParameter(libraryVersion, "libraryVersion");
        this.libraryVersion = libraryVersion;
    }

    /**
     * Returns the same ID that LibraryVersionCollector reports and whose static field name
     * toJSONArray uses, so the producer and the serialized field stay matched.
     */
    public final CollectorID getCollectorID() {
        return CollectorID.LibraryVersion;
    }

    public final String getLibraryVersion() {
        return this.libraryVersion;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.LibraryVersion.getStaticFieldName(), this.libraryVersion);
    }
}
