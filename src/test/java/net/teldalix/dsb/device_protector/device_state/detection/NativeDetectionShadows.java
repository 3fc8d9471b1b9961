package net.teldalix.dsb.device_protector.device_state.detection;

import android.content.Context;
import com.zallador.talsec_security.security.NativeChecks;
import java.lang.reflect.Field;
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
}
