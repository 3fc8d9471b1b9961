package unnamed;

import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Instrumentation hook around user actions (enter/exit of click handlers) and HTTP connections.
 * No monitoring agent is present here, so every call hands on to the connection itself.
 */
public final class CallTrace {
    private CallTrace() {
    }

    public static void enter(View view) {
    }

    public static void exit() {
    }

    public static void trackConnection(URLConnection connection) {
    }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }
}
