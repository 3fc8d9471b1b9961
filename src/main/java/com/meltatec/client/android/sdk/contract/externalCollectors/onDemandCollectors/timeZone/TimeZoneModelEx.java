/*
 * Holds one int time zone offset, stored without any range check and returned unchanged. Its unit
 * is whatever the caller used.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.timeZone;

/**
 * The host-supplied value for TimeZoneCollectorEx.
 */
public final class TimeZoneModelEx {
    private final int timezoneOffset;

    public TimeZoneModelEx(int timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public final int getTimezoneOffset() {
        return this.timezoneOffset;
    }
}
