/*
 * Serializes an EventRequest to UTF-8 JSON with Gson and POSTs it to the event report URL from
 * ServerUrls, either on a new thread named "dsb-event" or on the caller's thread. The response
 * code, or the exception message, is written to Logger with this instance as the tag, and no
 * exception from the request leaves send.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts event reports as JSON to the DSB server's event URL; failures are logged.
 */
public class RestClient {
    private final Object logTag = this;

    public RestClient(Context context) {
    }

    public void send(EventRequest request, boolean async) {
        // The body is built on the caller's thread before the Runnable exists, so even in async
        // mode a Gson failure reaches the caller instead of the log.
        final byte[] body = new Gson().toJson(request).getBytes(StandardCharsets.UTF_8);
        Runnable post = new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ServerUrls.getEventReportUrl()).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setDoOutput(true);
                    // Try-with-resources closes the request stream before the response code is
                    // read.
                    try (OutputStream out = CallTrace.getOutputStream(connection)) {
                        out.write(body);
                    }
                    int code = CallTrace.getResponseCode(connection);
                    Logger.getInstance().log(logTag, "", "EVENT", CallerInspector.getCallerMethodName(2), "Event sent: " + code, true);
                } catch (Exception e) {
                    Logger.getInstance().log(logTag, "", "EVENT", CallerInspector.getCallerMethodName(2), "Event not sent: " + e.getMessage(), true);
                }
            }
        };
        // With async true, send returns at once; with false, it blocks until the response code is
        // logged or the error is.
        if (async) {
            new Thread(post, "dsb-event").start();
        } else {
            post.run();
        }
    }
}
