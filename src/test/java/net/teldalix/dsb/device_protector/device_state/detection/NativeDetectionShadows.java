package net.teldalix.dsb.device_protector.device_state.detection;

import android.content.Context;
import com.zallador.talsec_security.security.NativeChecks;
import android.os.Build;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import net.teldalix.dsb.device_protector.emulatorstate.detection.GeneralEmulatorDetection;
import net.teldalix.dsb.device_protector.emulatorstate.detection.PathEmulatorDetection;
import net.teldalix.dsb.device_protector.emulatorstate.detection.SystemPropertiesEmulatorDetection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Routes the device-state detections' native executeDetection (libdsb-sdk-native-lib, which can't be had) to
 * the host checks of the stand-in NativeChecks. Used with
 * {@code @Config(instrumentedPackages = "net.teldalix.dsb", shadows = {...})}.
 */
public final class NativeDetectionShadows {
    private NativeDetectionShadows() {
    }

    /** A detection's field, read as the native code reads it. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object detection, String name) {
        try {
            Field field = detection.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(detection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The detection's context, read from its field as the native code reads it. */
    static Context context(AbstractDeviceStateDetection detection) {
        try {
            Field field = AbstractDeviceStateDetection.class.getDeclaredField("context");
            field.setAccessible(true);
            return (Context) field.get(detection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(PathsDetection.class)
    public static class Paths {
        @Implementation
        protected boolean executeDetection() {
            return NativeChecks.suFound();
        }
    }

    @Implements(PackageDetection.class)
    public static class Packages {
        @RealObject
        private PackageDetection real;

        @Implementation
        protected boolean executeDetection() {
            return NativeChecks.rootOrHookPackageInstalled(context(real));
        }
    }

    @Implements(SystemPropertiesDetection.class)
    public static class Properties {
        @Implementation
        protected boolean executeDetection() {
            return NativeChecks.insecureProperties();
        }
    }

    /** The licence's emulator paths: any that exists on the host. */
    @Implements(PathEmulatorDetection.class)
    public static class EmulatorPaths {
        @RealObject
        private PathEmulatorDetection real;

        @Implementation
        protected boolean executeDetection() {
            return NativeChecks.anyFileExists(NativeDetectionShadows.<String[]>field(real, "paths"));
        }
    }

    /** The licence's emulator properties: any the host's system properties hold with that value. */
    @Implements(SystemPropertiesEmulatorDetection.class)
    public static class EmulatorProperties {
        @RealObject
        private SystemPropertiesEmulatorDetection real;

        @Implementation
        protected boolean executeDetection() {
            Map<String, String> properties = field(real, "properties");
            for (Map.Entry<String, String> property : properties.entrySet()) {
                if (property.getValue().equals(NativeChecks.property(property.getKey()))) return true;
            }
            return false;
        }
    }

    /** The host's emulator signs, the licence's hardware names, and the given files and properties. */
    @Implements(GeneralEmulatorDetection.class)
    public static class EmulatorGeneral {
        @RealObject
        private GeneralEmulatorDetection real;

        @Implementation
        protected boolean executeDetection() {
            String[] hardwareNames = field(real, "hardwareNames");
            String[] propertyNames = field(real, "propertyNames");
            String[] fileNames = field(real, "fileNames");
            if (NativeChecks.isEmulator() || Arrays.asList(hardwareNames).contains(Build.HARDWARE)) return true;
            if (fileNames != null && NativeChecks.anyFileExists(fileNames)) return true;
            for (String name : propertyNames == null ? new String[0] : propertyNames) {
                if (!NativeChecks.property(name).isEmpty()) return true;
            }
            return false;
        }
    }
}
