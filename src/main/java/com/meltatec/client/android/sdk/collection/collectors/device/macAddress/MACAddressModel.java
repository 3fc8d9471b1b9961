/*
 * Carries one MAC address string supplied by its caller and serializes it as a static entry under
 * the MACAddress collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.macAddress;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class MACAddressModel extends StaticCollectionItem {

    /**
     * Stored exactly as passed in; nothing here checks its format or emptiness.
     */
    private final String macAddress;

    public MACAddressModel(String macAddress) {
        this.macAddress = macAddress;
    }

    public final String getMacAddress() {
        return macAddress;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.MACAddress.getStaticFieldName(), macAddress);
    }
}
