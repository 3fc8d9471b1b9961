/*
 * Immutable carrier for one fingerprint string, which toJSONArray emits as a static entry under
 * the DeviceFingerprint collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.fingerprint;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class DeviceFingerprintModel extends StaticCollectionItem {
    private final String fingerprint;

    public DeviceFingerprintModel(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public final String getFingerprint() {
        return fingerprint;
    }

    @Override
    public JSONArray toJSONArray() {
        // The key comes from CollectorID.DeviceFingerprint, the same ID DeviceFingerprintCollector
        // reports, so the emitted key and its producing collector agree.
        return buildStatic(CollectorID.DeviceFingerprint.getStaticFieldName(), fingerprint);
    }
}
