/*
 * Records one application change on the device, with its name, package, installation state,
 * permissions and first-install time, and writes it as an eight-element JSON array in a fixed
 * positional order.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * An application installed or removed on the device, sent positionally.
 */
public final class DeviceApplicationModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final String applicationName;
    private final String packageName;
    private final int applicationInstallationState;
    /**
     * Held by reference as passed: the getter returns the same list, and serialization copies its
     * contents at that moment.
     */
    private final List<String> permissions;
    private final long firstInstallTime;

    public DeviceApplicationModel(int contextID, long eventID, long timestamp, String applicationName, String packageName, int applicationInstallationState, List<String> permissions, long firstInstallTime) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.applicationName = applicationName;
        this.packageName = packageName;
        this.applicationInstallationState = applicationInstallationState;
        this.permissions = permissions;
        this.firstInstallTime = firstInstallTime;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getApplicationName() {
        return this.applicationName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getApplicationInstallationState() {
        return this.applicationInstallationState;
    }

    public final List<String> getPermissions() {
        return this.permissions;
    }

    public final long getFirstInstallTime() {
        return this.firstInstallTime;
    }

    /**
     * Positions are context, event id, timestamp, name, package, installation state, permissions,
     * first-install time. Null names become empty strings so each slot stays a string, and the
     * permissions become a nested array. For example, a null name with permissions ["A","B"] gives
     * [..., "", pkg, state, ["A","B"], time].
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID);
        arr.put(this.eventID);
        arr.put(this.timestamp);
        arr.put(clearNull(this.applicationName));
        arr.put(clearNull(this.packageName));
        arr.put(this.applicationInstallationState);
        arr.put(new JSONArray(this.permissions));
        arr.put(this.firstInstallTime);
        return arr;
    }
}
