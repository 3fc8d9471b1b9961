/*
 * On-demand collector for a source string fixed at construction, gated by enableSourceFeature and
 * identified as CollectorID.DeviceSource. Each runCollection wraps the string in a new
 * SourceModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.library;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;

import unnamed.Checks;

public final class SourceCollector extends OnDemandCollector<SourceModel> {
    private final String source;

    public SourceCollector(String source) {
        Checks.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableSourceFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceSource;
    }

    @Override
    public String getFriendlyName() {
        return "device_source";
    }

    /**
     * Exposes the stored string directly, so callers can read the source without running a
     * collection.
     */
    public final String getSource() {
        return this.source;
    }

    @Override
    public SourceModel runCollection() {
        return new SourceModel(this.source);
    }
}
