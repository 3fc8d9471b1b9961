package net.teldalix.dsb.device_protector.device_state.detection;

import android.content.Context;

import unnamed.DetectionOptions;
import unnamed.Logger;
import unnamed.CallerInspector;

public abstract class AbstractDeviceStateDetection {
    private static Object TAG = "AbstractDeviceStateDetection";

    static {
        // Both detection hierarchies load this same library; later loadLibrary calls for an
        // already loaded name in one class loader are ignored. A load failure is only logged, so
        // the class still initializes.
        try {
            System.loadLibrary("dsb-sdk-native-lib");
            Logger.getInstance().log(TAG, "DSB", "DEVICE_PROTECTOR", CallerInspector.getCallerMethodName(2), "Loaded DSB Library successfully", true);
        } catch (UnsatisfiedLinkError e) {
            Logger.getInstance().log(TAG, "DSB", "DEVICE_PROTECTOR", CallerInspector.getCallerMethodName(2), "Can't loaded DSB Library: " + e.getMessage(), true);
        }
    }

    private Context context;
    private DetectionOptions options;
    private AbstractDeviceStateDetection nextDetection;

    public AbstractDeviceStateDetection(Context context, DetectionOptions options) {
        this.context = context;
        this.options = options;
    }

    public void setNextDetection(AbstractDeviceStateDetection nextDetection) {
        this.nextDetection = nextDetection;
    }

    /**
     * Runs this link first and asks the next link only while nothing was found, so the first true
     * ends the chain. Links must never form a cycle, or this recursion never ends.
     */
    public boolean detect() {
        boolean detected = false;
        // The native check only runs when the platform maps the library to the expected file name
        if (System.mapLibraryName("dsb-sdk-native-lib").equals("libdsb-sdk-native-lib.so")) {
            detected = executeDetection();
        }
        if (!detected && nextDetection != null) {
            detected = nextDetection.detect();
        }

        return detected;
    }

    /**
     * A native method to execute and decide whether the device was manipulated by an attacker
     *
     * @return a boolean flag to indicate if the device was tampering or not
     */
    public native boolean executeDetection();
}
