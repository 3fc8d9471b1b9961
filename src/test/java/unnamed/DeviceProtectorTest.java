package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import dsbserver.LicenseServer;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device protector started as the app starts it, against the licensing server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceProtectorTest {
    private LicenseServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl gives the address it ended up on.
        server = LicenseServer.start(0);
        System.setProperty("dsb.server.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("dsb.server.url");
        ServerUrls.resetBaseUrl();
    }

    @Test
    public void refusedLicenceReachesTheCallbackAndStatus() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        DsbManager.getInstance(RuntimeEnvironment.getApplication()).runInitialization("site-key", new LicenseCallback() {
            @Override
            public void onSuccess() {
                result.set("success");
            }

            @Override
            public void onFailure(DeviceIdError error) {
                result.set(error);
            }
        });
        // Polls at most 200 times with a 25 ms sleep, about five seconds, and idles the main
        // looper each round so callbacks posted there can run.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SdkManager sdk = SdkManager.getInstance(RuntimeEnvironment.getApplication());
        System.out.println("device protector: " + result.get() + ", status " + sdk.getStatus());
        // The refusal reaches onFailure as a LicenseException, not onSuccess.
        assertTrue(result.get() instanceof LicenseException);
        assertEquals(LicenseStatus.LICENSE_NOT_FOUND, sdk.getStatus());
        assertTrue(server.requests().get(0).contains("/sdkconfiguration/license/site-key"));
        // With the licence refused, the SDK's configuration holds no emulator paths.
        assertEquals(0, sdk.getConfig().getEmulatorPaths().length);
    }
}
