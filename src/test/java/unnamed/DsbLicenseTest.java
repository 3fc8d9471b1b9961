package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dsbserver.LicenseServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DSB licence check against the licensing server stand-in, which refuses every licence. */
@RunWith(RobolectricTestRunner.class)
public class DsbLicenseTest {
    private LicenseServer server;
    private final List<LicenseStatus> heard = new ArrayList<>();
    /**
     * Statuses are collected in order, so each test can assert exactly which ones were reported.
     */
    private final LicenseListener listener = new LicenseListener() {
        @Override
        public void onStatusChanged(LicenseStatus status) {
            heard.add(status);
        }

        @Override
        public void onLicenseResult(LicenseResult result) {
            fail("a refused licence reached onLicenseResult");
        }
    };

    @Before
    public void startServer() throws Exception {
        server = LicenseServer.start(0);
        System.setProperty("dsb.server.url", server.baseUrl());
        ServerUrls.resetBaseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("dsb.server.url");
        ServerUrls.resetBaseUrl();
    }

    /**
     * Runs the check on the calling thread and returns the exception it must throw. A failed check
     * must not leave a cached licence. If no exception is thrown, the test fails.
     */
    private ApiException check(String key) {
        LicenseChecker checker = new LicenseChecker(RuntimeEnvironment.getApplication(), key);
        checker.setListener(listener);
        try {
            checker.checkLicense();
        } catch (ApiException e) {
            assertNull(checker.getCachedLicense());
            return e;
        }
        throw new AssertionError("the licence check passed");
    }

    @Test
    public void refusedLicenceIsReportedAsNotFound() {
        ApiException refusal = check("site-key");
        System.out.println("DSB licence check: " + refusal.getClass().getSimpleName() + ": " + refusal.getMessage() + ", listener heard " + heard);
        assertTrue(refusal instanceof LicenseException);
        assertEquals("License not found", refusal.getMessage());
        assertEquals(List.of(LicenseStatus.LICENSE_NOT_FOUND), heard);
        // The request path carries the site key, and the query carries the SDK version.
        assertTrue(server.requests().get(0).endsWith("/sdkconfiguration/license/site-key?v=DSB_SDK_V6.1.1"));
    }

    @Test
    public void unreachableServerIsAConnectionError() {
        // With the server stopped before the check, the request cannot connect; this is reported
        // as a ConnectionException and a single CONNECTION_ERROR status.
        server.stop();
        ApiException refusal = check("site-key");
        assertTrue(refusal instanceof ConnectionException);
        assertEquals(List.of(LicenseStatus.CONNECTION_ERROR), heard);
    }
}
