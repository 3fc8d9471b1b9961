/*
 * Describes one SIM card and serializes itself as a static value under the sim_data field name.
 * MultiSimDataModel nests these arrays when several SIMs are collected.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One SIM: carrier, ISO country, mobile country and network codes, whether it is the data SIM,
 * and its slot when known.
 */
public final class SimDataModel extends StaticCollectionItem {
    private final String carrierName;
    private final String isoCountryCode;
    private final int mobileCountryCode;
    private final int mobileNetworkCode;
    private final boolean isDataSim;
    /**
     * Nullable because the slot may be unknown; it is the only field written as JSON null instead
     * of an empty string.
     */
    private final Integer slotIndex;

    public SimDataModel(String carrierName, String isoCountryCode, int mobileCountryCode, int mobileNetworkCode, boolean isDataSim, Integer slotIndex) {
        this.carrierName = carrierName;
        this.isoCountryCode = isoCountryCode;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNetworkCode = mobileNetworkCode;
        this.isDataSim = isDataSim;
        this.slotIndex = slotIndex;
    }

    /**
     * Kotlin's default-argument form: bit 16 leaves isDataSim out (false), bit 32 the slot (none).
     */
    public SimDataModel(String carrierName, String isoCountryCode, int mobileCountryCode, int mobileNetworkCode, boolean isDataSim, Integer slotIndex, int mask, DefaultConstructorMarker marker) {
        // Bits that are not set keep the passed values. With mask 48 both bits are set, so
        // whatever was passed, isDataSim becomes false and the slot null.
        this(carrierName, isoCountryCode, mobileCountryCode, mobileNetworkCode, (mask & 16) != 0 ? false : isDataSim, (mask & 32) != 0 ? null : slotIndex);
    }

    /**
     * Order is carrier, ISO country, country code, network code, data-SIM flag, slot. Texts fall
     * back to empty strings, while a missing slot is kept as explicit JSON null so the sixth
     * position is always present.
     */
    @Override
    public JSONArray toJSONArray() {
        JSONArray value = new JSONArray();
        value.put(clearNull(this.carrierName));
        value.put(clearNull(this.isoCountryCode));
        value.put(this.mobileCountryCode);
        value.put(this.mobileNetworkCode);
        value.put(this.isDataSim);
        value.put(this.slotIndex == null ? JSONObject.NULL : this.slotIndex);
        return buildStatic(CollectorID.SimData.getStaticFieldName(), value);
    }
}
