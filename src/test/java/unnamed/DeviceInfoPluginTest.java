/*
 * Runs getAll and an unknown method on the bc_device_plugin channel and checks the getAll JSON
 * against the host: the app's package name, the platform SDK level as a string, and the signing
 * certificate as a byte array.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import co.com.bancolombia.personas.superapp.StartConsole;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoPluginTest {
    @Test
    public void getAllAnswersFromTheHost() {
        String out = StartConsole.run("bc_device_plugin getAll", "bc_device_plugin getNothing");
        // An unknown method is answered "not implemented" rather than with an error.
        assertTrue(out, out.contains("bc_device_plugin getNothing -> not implemented"));
        assertTrue(out, out.contains("\"appPackageName\":\"co.com.bancolombia.personas.superapp\""));
        assertTrue(out, out.contains("\"deviceSdk\":\"" + android.os.Build.VERSION.SDK_INT + "\""));
        // the debug certificate the start installs the app with: a DER sequence
        assertTrue(out, out.contains("\"androidSHA256Signature\":[48,"));
    }
}
