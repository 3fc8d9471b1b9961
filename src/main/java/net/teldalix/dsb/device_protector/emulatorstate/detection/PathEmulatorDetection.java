package net.teldalix.dsb.device_protector.emulatorstate.detection;

import android.content.Context;

import unnamed.SdkManager;

public class PathEmulatorDetection extends EmulatorDetectionAbstract {
    private final String[] paths;

    /**
     * Instantiates a new path emulator detection.
     *
     * @param context context
     */
    public PathEmulatorDetection(Context context) {
        super(context);
        // Paths are read from the SDK config once, at construction, so SdkManager must already
        // supply a config for this context.
        paths = SdkManager.getInstance(context).getConfig().getEmulatorPaths();
    }

    /**
     * A native method to execute and decide whether the device is or not an emulator
     *
     * @return a boolean flag that indicates if the device is or not an emulator
     */
    @Override
    public native boolean executeDetection();
}
