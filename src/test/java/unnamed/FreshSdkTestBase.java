package unnamed;

import authserver.AuthServer;
import com.selrelix.didm_auth.DetectID;
import java.lang.reflect.Field;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/** The auth server stand-in for a test class, and a fresh app for each test: the SDK's holders start empty. */
public abstract class FreshSdkTestBase {
    static AuthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AuthServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshSdk() throws Exception {
        for (Class<?> type : new Class<?>[]{DetectID.class, ComponentProvider3.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
