/*
 * Carries the device's local IP addresses as a static collection item, serialized under
 * CollectorID.LocalIP's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.ip;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import java.util.List;

import org.json.JSONArray;

import unnamed.Checks;

public final class LocalIPModel extends StaticCollectionItem {
    private final List<String> ipList;

    public LocalIPModel(List<String> ipList) {
        Checks.checkNotNullParameter(ipList, "ipList");
        // The list is stored by reference, so changes made to it later show up in getIpList and in
        // the serialized output.
        this.ipList = ipList;
    }

    public final List<String> getIpList() {
        return this.ipList;
    }

    @Override
    public JSONArray toJSONArray() {
        // The list is wrapped as a JSONArray value, so an empty list becomes an empty array.
        return buildStatic(CollectorID.LocalIP.getStaticFieldName(), new JSONArray(this.ipList));
    }
}
