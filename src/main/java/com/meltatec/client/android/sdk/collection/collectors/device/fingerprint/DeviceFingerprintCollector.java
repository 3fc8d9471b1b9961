/*
 * On-demand collector that reads the fingerprint string from the injected BuildInfo wrapper and
 * wraps it in a DeviceFingerprintModel. The friendly name, config key and collector ID identify it
 * to the collection framework and tie it to its feature flag. runCollection does the actual read.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.fingerprint;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

public final class DeviceFingerprintCollector extends OnDemandCollector<DeviceFingerprintModel> {
    private final BuildInfo buildInfo;

    public DeviceFingerprintCollector(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    @Override
    public String getFriendlyName() {
        return "device_fingerprint";
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceFingerprintFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceFingerprint;
    }

    /**
     * Queries buildInfo again on every call; this class keeps no cached result between calls.
     */
    @Override
    public DeviceFingerprintModel runCollection() {
        return new DeviceFingerprintModel(buildInfo.getFingerprint());
    }
}
