/*
 * Decides on each call whether a touch or gesture position passes through unchanged or is replaced
 * by a new zero position, based on a configuration flag.
 */
package com.meltatec.client.android.sdk.common.core.masking;

import com.meltatec.client.android.sdk.common.collection.collectors.gestures.GestureLocation;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchLocation;
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import unnamed.Checks;

/**
 * While "enableCoordinatesMasking" is set, touch and gesture positions are sent as (0, 0).
 */
public final class CoordinatesMaskingService {
    private final ConfigurationRepository configurationRepository;

    public CoordinatesMaskingService(ConfigurationRepository configurationRepository) {
        Checks.checkNotNullParameter(configurationRepository, "configurationRepository");
        this.configurationRepository = configurationRepository;
    }

    private boolean isMasking() {
        // Read again on every call, so a configuration update changes masking at once; a missing
        // key reads as false, which means no masking.
        return this.configurationRepository.getBoolean("enableCoordinatesMasking");
    }

    public final GestureLocation maskGesture(GestureLocation location) {
        Checks.checkNotNullParameter(location, "location");
        // When masking is off, the same instance comes back rather than a copy.
        return isMasking() ? new GestureLocation(0, 0) : location;
    }

    public final TouchLocation maskTouch(TouchLocation location) {
        Checks.checkNotNullParameter(location, "location");
        // Touches follow the same rule, with int zeros.
        return isMasking() ? new TouchLocation(0, 0) : location;
    }
}
