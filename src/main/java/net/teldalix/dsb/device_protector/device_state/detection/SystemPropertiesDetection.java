package net.teldalix.dsb.device_protector.device_state.detection;

import android.content.Context;

import unnamed.SystemPropertiesDetectionOptions;

/**
 * Device-state link for system properties; it only narrows the options type to
 * SystemPropertiesDetectionOptions and leaves the check to native code.
 */
public class SystemPropertiesDetection extends AbstractDeviceStateDetection {
    /**
     * Instantiates a new system properties detection.
     *
     * @param context the context
     * @param options the options
     */
    public SystemPropertiesDetection(Context context, SystemPropertiesDetectionOptions options) {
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
