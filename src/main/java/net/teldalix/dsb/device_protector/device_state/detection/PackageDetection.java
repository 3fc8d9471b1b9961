package net.teldalix.dsb.device_protector.device_state.detection;

import android.content.Context;

import unnamed.PackageDetectionOptions;

/**
 * A device-state link whose whole check is the native executeDetection; beyond the parent it only
 * fixes the options type to PackageDetectionOptions.
 */
public class PackageDetection extends AbstractDeviceStateDetection {
    /**
     * Instantiates a new package detection.
     *
     * @param context the context
     * @param options the options
     */
    public PackageDetection(Context context, PackageDetectionOptions options) {
        super(context, options);
    }

    /**
     * A native method to execute and decide whether the device was manipulated by an attacker
     *
     * @return a boolean flag to indicate if the device was tampering or not
     */
    @Override
    public native boolean executeDetection();
}
