package unnamed;

import android.content.Context;

import net.teldalix.dsb.device_protector.emulatorstate.detection.EmulatorDetectionAbstract;
import net.teldalix.dsb.device_protector.emulatorstate.detection.PathEmulatorDetection;
import net.teldalix.dsb.device_protector.emulatorstate.detection.SystemPropertiesEmulatorDetection;

/**
 * Runs the device protector's emulator detections (emulator paths, then emulator properties, both
 * from the licence's settings).
 */
public class EmulatorChecker {
    private final Context context;

    public EmulatorChecker(Context context, LicenseInfo settings) {
        this.context = context;
    }

    public boolean isEmulator() {
        return EmulatorDetectionAbstract.chain(new PathEmulatorDetection(context),
                new SystemPropertiesEmulatorDetection(context)).detect();
    }
}
