/*
 * On-demand collector for a version string fixed at construction. It is gated by
 * enableVersionFeature and identified by CollectorID.LibraryVersion. Each runCollection wraps the
 * stored versionName in a new LibraryVersionModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.library;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;

import unnamed.Checks;

public final class LibraryVersionCollector extends OnDemandCollector<LibraryVersionModel> {
    private final String versionName;

    public LibraryVersionCollector(String versionName) {
        Checks.checkNotNullParameter(versionName, "versionName");
        this.versionName = versionName;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableVersionFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.LibraryVersion;
    }

    @Override
    public String getFriendlyName() {
        return "version_client";
    }

    @Override
    public LibraryVersionModel runCollection() {
        // Nothing is looked up at collection time, so every run yields the same value.
        return new LibraryVersionModel(this.versionName);
    }
}
