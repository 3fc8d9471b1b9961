package net.teldalix.dsb.device_protector.device_state.detection;

import android.content.Context;

import unnamed.PathsDetectionOptions;

/**
 * Device-state link for paths; it adds nothing to the parent except requiring
 * PathsDetectionOptions, and its check runs in native code.
 */
public class PathsDetection extends AbstractDeviceStateDetection {
    /**
     * Instantiates a new paths detection.
     *
     * @param context the context
     * @param options the options
     */
    public PathsDetection(Context context, PathsDetectionOptions options) {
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
