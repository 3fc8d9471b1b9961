/*
 * Runs the device-state detections with their native executeDetection replaced by the shadows in
 * NativeDetectionShadows, which Robolectric applies because the package is instrumented. chain()
 * links the paths, packages and properties detections through setNextDetection and returns the
 * head. A link's detect is true when its own check or a later link's check is true. The second
 * test shows this by making the package result true through its next link.
 */
package net.teldalix.dsb.device_protector.device_state.detection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;
import unnamed.PackageDetectionOptions;
import unnamed.PathsDetectionOptions;
import unnamed.SystemPropertiesDetectionOptions;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "net.teldalix.dsb", shadows = {NativeDetectionShadows.Paths.class,
        NativeDetectionShadows.Packages.class, NativeDetectionShadows.Properties.class})
public class DeviceStateDetectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Builds fresh detections on every call, so tests never share links.
    private AbstractDeviceStateDetection chain() {
        AbstractDeviceStateDetection paths = new PathsDetection(context, new PathsDetectionOptions());
        AbstractDeviceStateDetection packages = new PackageDetection(context, new PackageDetectionOptions());
        AbstractDeviceStateDetection properties = new SystemPropertiesDetection(context, new SystemPropertiesDetectionOptions());
        paths.setNextDetection(packages);
        packages.setNextDetection(properties);
        return paths;
    }

    @Test
    public void chainReportsTheHostState() {
        // The host's own state is printed rather than asserted, since it differs between machines.
        System.out.println("device-state chain on this host: " + (chain().detect() ? "manipulated" : "clean")
                + " (su found: " + new PathsDetection(context, new PathsDetectionOptions()).detect() + ")");
        // Installing this package makes the package link true, so the chain must report true
        // whatever the host holds.
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        shadowOf(context.getPackageManager()).installPackage(magisk);
        assertTrue(chain().detect());
    }

    @Test
    public void eachLinkReadsItsOwnState() {
        AbstractDeviceStateDetection packages = new PackageDetection(context, new PackageDetectionOptions());
        AbstractDeviceStateDetection properties = new SystemPropertiesDetection(context, new SystemPropertiesDetectionOptions());
        // Assumes a host where neither check fires.
        assertFalse(packages.detect());
        assertFalse(properties.detect());
        // Overriding ro.debuggable to 1 makes the properties check fire.
        ShadowSystemProperties.override("ro.debuggable", "1");
        assertTrue(properties.detect());
        // The package check itself is still false, so the true result can only come from the next
        // link.
        packages.setNextDetection(properties);
        assertTrue(packages.detect());
    }
}
