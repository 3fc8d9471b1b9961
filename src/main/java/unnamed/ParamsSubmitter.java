/*
 * Sends a map of parameters as a JSON POST to ServerUrls.getV3EventReportUrl. submit serializes
 * the map on the caller's thread, then starts one new thread per call. That thread opens the
 * connection, writes the body and reads the response code, and never uses the response itself. Any
 * exception on that thread is logged and dropped, so the caller never learns the outcome.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts the app's parameters as JSON to the DSB server's v3 event URL, on its own thread; failures
 * are logged.
 */
public class ParamsSubmitter {
    /**
     * The submitter itself is the log owner, printed at the head of each log line.
     */
    private final Object logTag = this;

    public ParamsSubmitter(Context context) {
    }

    public void submit(final Map<String, String> params) {
        // Serializing before the thread starts fixes the body, so later changes to the map do not
        // change what is sent.
        final byte[] body = new Gson().toJson(params).getBytes(StandardCharsets.UTF_8);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ServerUrls.getV3EventReportUrl()).openConnection();
                    try {
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setDoOutput(true);
                        try (OutputStream out = CallTrace.getOutputStream(connection)) {
                            out.write(body);
                        }
                        // Reading the response code waits for the server to answer before
                        // disconnect closes the connection.
                        CallTrace.getResponseCode(connection);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    Logger.getInstance().log(logTag, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), "Params not sent: " + e.getMessage(), true);
                }
            }
        }, "dsb-params").start();
    }
}
