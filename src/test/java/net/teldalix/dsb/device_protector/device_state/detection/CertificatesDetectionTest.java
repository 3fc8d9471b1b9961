/*
 * Calls the private Java callbacks of CertificatesDetection directly, by reflection, on packages
 * installed into Robolectric's package manager. Two packages are installed, both signed with a
 * real certificate taken from the JDK's trust store, and only one of them requests
 * RECEIVE_BOOT_COMPLETED. The test then checks the list of boot-receiver packages and the
 * fingerprints returned for one package.
 */
package net.teldalix.dsb.device_protector.device_state.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CertificatesDetectionOptions;

/** The callbacks the native certificates check calls, on the packages installed in the host. */
@RunWith(RobolectricTestRunner.class)
public class CertificatesDetectionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CertificatesDetection detection = new CertificatesDetection(context, new CertificatesDetectionOptions());

    /**
     * Takes the first declared method with the given name, whatever its parameters, makes it
     * accessible, and casts its result to String[].
     */
    private String[] call(String name, Object... args) throws Exception {
        Method method = Arrays.stream(CertificatesDetection.class.getDeclaredMethods())
                .filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        method.setAccessible(true);
        return (String[]) method.invoke(detection, args);
    }

    /**
     * Each package gets one signature built from the certificate's encoded bytes, plus the given
     * requested permissions.
     */
    private void install(String packageName, byte[] certificate, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = permissions;
        info.signatures = new Signature[] {new Signature(certificate)};
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void bootReceiversAndTheirFingerprints() throws Exception {
        // The JDK's cacerts store is loaded with a null password, which skips its integrity check;
        // its first alias supplies a parsable X.509 certificate.
        KeyStore cacerts = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
            cacerts.load(in, null);
        }
        byte[] certificate = cacerts.getCertificate(cacerts.aliases().nextElement()).getEncoded();
        install("com.example.starter", certificate, "android.permission.RECEIVE_BOOT_COMPLETED");
        install("com.example.quiet", certificate, "android.permission.INTERNET");

        // the app itself asks for RECEIVE_BOOT_COMPLETED too
        assertEquals(Arrays.asList(context.getPackageName(), "com.example.starter"), Arrays.asList(call("getPackageNamesInstalled")));
        // One signature yields one fingerprint of 32 lowercase hex digits (16 bytes); a package
        // that is not installed yields an empty array.
        String[] prints = call("getFingerprints", "com.example.starter");
        assertEquals(1, prints.length);
        assertTrue(prints[0].matches("[0-9a-f]{32}"));
        assertEquals(0, call("getFingerprints", "com.example.absent").length);
    }
}
