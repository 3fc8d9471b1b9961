/*
 * Reads the touch size precision from the configuration.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.touch;

import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import unnamed.Checks;

/**
 * How many decimals of a touch's size are sent ("touchSizePrecision", 2 unless configured).
 */
public final class TouchSettings {
    private final ConfigurationRepository configurationRepository;

    public TouchSettings(ConfigurationRepository configurationRepository) {
        Checks.checkNotNullParameter(configurationRepository, "configurationRepository");
        this.configurationRepository = configurationRepository;
    }

    /**
     * Read again on every call, so a configuration update applies from the next call on; a missing
     * key reads as 2, and a configured 3 reads as 3.
     */
    public final int getTouchSizePrecision() {
        return this.configurationRepository.getInt("touchSizePrecision", 2);
    }
}
