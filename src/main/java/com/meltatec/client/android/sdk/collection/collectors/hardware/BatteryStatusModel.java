/*
 * Captures the battery charge level, charging flag and power source with context, event id and
 * time, and sends them as one on-demand value under the battery field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The battery state when collected.
 */
public final class BatteryStatusModel extends StaticCollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final float chargeLevel;
    private final boolean isCharging;
    private final int powerSource;

    public BatteryStatusModel(int contextID, long eventID, long timestamp, float chargeLevel, boolean isCharging, int powerSource) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.chargeLevel = chargeLevel;
        this.isCharging = isCharging;
        this.powerSource = powerSource;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final float getChargeLevel() {
        return this.chargeLevel;
    }

    public final int getPowerSource() {
        return this.powerSource;
    }

    /**
     * Builds the six values first, then wraps them as ["battery_status", [context, event id,
     * timestamp, level, charging, source]]. A NaN or infinite level is sent as 0.0, so a level of
     * 0.75f gives 0.75 but NaN gives 0.0.
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray value = new JSONArray();
        value.put(this.contextID);
        value.put(this.eventID);
        value.put(this.timestamp);
        value.put(clearNanOrInfinite(this.chargeLevel));
        value.put(this.isCharging);
        value.put(this.powerSource);
        return buildStatic(CollectorID.BatteryStatus.getStaticFieldName(), value);
    }
}
