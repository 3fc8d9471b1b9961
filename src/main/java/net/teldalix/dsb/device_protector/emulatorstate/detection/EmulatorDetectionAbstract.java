package net.teldalix.dsb.device_protector.emulatorstate.detection;

import android.content.Context;

import unnamed.Logger;
import unnamed.CallerInspector;

/**
 * The type Emulator Detection class Represents a full set of detection to decide if the app is running in an emulator work with the native layer
 */
public abstract class EmulatorDetectionAbstract {
    /**
     * The Tag.
     */
    private static Object TAG = "EmulatorDetectionAbstract";

    /* Loads the native library */
    static {
        // Loads the same library as the device-state checks. A failure is logged and swallowed, so
        // this class still initializes.
        try {
            System.loadLibrary("dsb-sdk-native-lib");
            Logger.getInstance().log(TAG, "DSB", "DEVICE_PROTECTOR", CallerInspector.getCallerMethodName(2), "Loaded DSB Emulator Library successfully", true);
        } catch (UnsatisfiedLinkError e) {
            Logger.getInstance().log(TAG, "DSB", "DEVICE_PROTECTOR", CallerInspector.getCallerMethodName(2), "Can't loaded DSB Emulator Library: " + e.getMessage(), true);
        }
    }

    /*
        Reference to the next emulator checker class to create checker chain
     */

    /**
     * The Next detection.
     */
    private EmulatorDetectionAbstract nextDetection;


    /**
     * Instantiates a new Emulator detection.
     * Will be called from the children constructor to pass all the parents constructor parameters
     *
     * @param context context
     */
    protected EmulatorDetectionAbstract(Context context) {
    }

    /**
     * Chain emulator detection abstract.
     *
     * @param first  the first
     * @param second the second
     * @return the emulator detection abstract
     */
    public static EmulatorDetectionAbstract chain(EmulatorDetectionAbstract first, EmulatorDetectionAbstract second) {
        // first must be non-null whenever second is. A null second leaves first's current next
        // untouched; otherwise any earlier next is replaced. Returning first lets calls nest, so
        // chain(a, chain(b, c)) runs a, then b, then c.
        if (second != null) {
            first.setNextDetection(second);
        }
        return first;
    }

    /**
     * Sets the next emulator detection.
     * Pass the reference of the next emulator checker to be executed
     *
     * @param nextDetection the next detection
     */
    public void setNextDetection(EmulatorDetectionAbstract nextDetection) {
        this.nextDetection = nextDetection;
    }

    /**
     * Executes the emulator check and call the next on the chain if there's one and the device was not emulator
     *
     * @return a boolean flag that indicates if the device is or not an emulator. True if emulator, False if real device
     */
    public boolean detect() {
        boolean detected = false;
        // On Android the name maps to libdsb-sdk-native-lib.so. Under any other mapping this link
        // counts as not detected and the chain moves on.
        if (System.mapLibraryName("dsb-sdk-native-lib").equals("libdsb-sdk-native-lib.so")) {
            detected = executeDetection();
        }

        // Stops at the first link that reports an emulator. Links must not form a cycle, or
        // detect() recurses without end.
        if (!detected && nextDetection != null) {
            detected = nextDetection.detect();
        }

        return detected;
    }

    /**
     * A native method to execute and decide whether the device is or not an emulator
     *
     * @return a boolean flag that indicates if the device is or not an emulator
     */
    public native boolean executeDetection();
}
