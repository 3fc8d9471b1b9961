/*
 * Carries a list of network interface descriptions as JSON objects and turns them into a static
 * collection item whose value is a single JSON array of those objects.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.network;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Checks;

public final class NetworkInterfacesModel extends StaticCollectionItem {

    private final List<JSONObject> networkInterfaces;

    public NetworkInterfacesModel(List<? extends JSONObject> networkInterfaces) {
        super();
        Checks.checkParameterNotNull((Object) networkInterfaces, "networkInterfaces");
        // The caller's list itself is kept, not a copy, so later changes to it show up in
        // getNetworkInterfaces and in toJSONArray.
        this.networkInterfaces = (List<JSONObject>) networkInterfaces;
    }

    public final List<JSONObject> getNetworkInterfaces() {
        return this.networkInterfaces;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.NetworkInterfaces.getStaticFieldName(), new JSONArray(this.networkInterfaces));
    }
}
