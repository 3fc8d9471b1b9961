package net.teldalix.dsb.device_protector.emulatorstate.detection;

import android.content.Context;

import java.util.Map;

import unnamed.SdkManager;

public class SystemPropertiesEmulatorDetection extends EmulatorDetectionAbstract {
    private final Map<String, String> properties;

    /**
     * Instantiates a new system properties emulator detection.
     *
     * @param context context
     */
    public SystemPropertiesEmulatorDetection(Context context) {
        super(context);
        // The property map is fetched from the SDK config once, at construction, so the config
        // must be available when the chain is built.
        properties = SdkManager.getInstance(context).getConfig().getEmulatorProperties();
    }

    /**
     * A native method to execute and decide whether the device is or not an emulator
     *
     * @return a boolean flag that indicates if the device is or not an emulator
     */
    @Override
    public native boolean executeDetection();
}
