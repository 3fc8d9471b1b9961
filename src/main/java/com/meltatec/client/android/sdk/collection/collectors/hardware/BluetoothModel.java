/*
 * Wraps a list of JSON objects as the Bluetooth static collection item and serializes it as a JSON
 * array under the Bluetooth static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Checks;

public final class BluetoothModel extends StaticCollectionItem {
    private final List<JSONObject> bluetoothList;

    public BluetoothModel(List<? extends JSONObject> bluetoothList) {
        Checks.checkNotNull(bluetoothList, "bluetoothList");
        // The caller's list is kept by reference and not copied, so later changes to it show up in
        // the getter and in serialization.
        this.bluetoothList = (List<JSONObject>)bluetoothList;
    }

    public final List<JSONObject> getBluetoothList() {
        return this.bluetoothList;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.Bluetooth.getStaticFieldName(), new JSONArray(bluetoothList));
    }
}
