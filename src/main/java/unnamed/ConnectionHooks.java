package unnamed;

import java.net.URLConnection;

/**
 * Hook run on each connection the DSB SDK opens; hands on to the app's connection tracing.
 */
public final class ConnectionHooks {
    private ConnectionHooks() {
    }

    public static void onOpened(URLConnection connection) {
        CallTrace.trackConnection(connection);
    }
}
