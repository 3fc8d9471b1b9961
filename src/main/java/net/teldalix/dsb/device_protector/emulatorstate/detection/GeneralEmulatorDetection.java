package net.teldalix.dsb.device_protector.emulatorstate.detection;

import android.content.Context;
import android.telephony.TelephonyManager;

import unnamed.SdkManager;

/**
 * The type General emulator detection.
 */
public class GeneralEmulatorDetection extends EmulatorDetectionAbstract {
    /**
     * The Abi architecture type.
     */
    private final String abi;
    /**
     * The Emulator property names.
     */
    private final String[] propertyNames;
    /**
     * The Emulator file names.
     */
    private final String[] fileNames;
    /**
     * The Hardware names.
     */
    private final String[] hardwareNames;
    /**
     * The Emulator flag defined in the config.
     */
    private final boolean emulatorFlag;
    /**
     * The Telephony manager.
     */
    private final TelephonyManager telephonyManager;

    /**
     * Instantiates a new General emulator detection.
     *
     * @param context       context
     * @param propertyNames property names must be present
     * @param fileNames     file names must be present
     */
    public GeneralEmulatorDetection(Context context, String[] propertyNames, String[] fileNames) {
        super(context);
        // The ABI is fixed to "arm" here; it is not read from the device.
        this.abi = "arm";
        this.propertyNames = propertyNames;
        this.fileNames = fileNames;
        // Config values are fetched once, at construction. emulatorFlag is a primitive copy, so
        // later config changes never reach it.
        this.hardwareNames = ((SdkManager.getInstance(context).getConfig()).getHardwareNames());
        this.emulatorFlag = ((SdkManager.getInstance(context).getConfig()).getEmulatorFlag());
        // getSystemService can return null on devices without a telephony service.
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * A native method to execute and decide whether the device is or not an emulator
     *
     * @return a boolean flag that indicates if the device is or not an emulator
     */
    @Override
    public native boolean executeDetection();
}
