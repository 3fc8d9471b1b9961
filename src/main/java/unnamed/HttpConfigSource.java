/*
 * Fetches configuration from the DSB server. load posts the JSON request string to the
 * certificates-update URL and returns the response body decoded as UTF-8. Connection setup goes
 * through HttpConnectionBuilder, and writing, the status check and reading go through CallTrace. A
 * null connection raises ApiException. A non-200 status or an IOException raises
 * ConfigLoadException carrying the code or message.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a configuration request (JSON) to the DSB server's certificates-update endpoint and
 * returns its answer.
 */
public class HttpConfigSource {
    private final Context context;

    public HttpConfigSource(Context context) {
        this.context = context;
    }

    public String load(String request) throws ApiException, ConfigLoadException {
        try {
            HttpURLConnection conn = new HttpConnectionBuilder(new URL(ServerUrls.getCertificatesUpdateUrl()), context)
                    .setRequestMethod("POST")
                    .setContentType("application/json")
                    .setAccept("application/json")
                    .connect();
            if (conn == null) {
                throw new ApiException("DSB Server error: ");
            }
            // Output must be enabled before getOutputStream is called, or the request body can't
            // be written.
            conn.setDoOutput(true);
            try (OutputStream out = CallTrace.getOutputStream(conn)) {
                out.write(request.getBytes(StandardCharsets.UTF_8));
            }
            // Only exactly 200 is accepted. Other 2xx codes, such as 204, also throw.
            if (CallTrace.getResponseCode(conn) != HttpURLConnection.HTTP_OK) {
                throw new ConfigLoadException("DSB Server error: " + conn.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = CallTrace.getInputStream(conn)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw new ConfigLoadException("DSB Server error: " + e.getMessage());
        }
    }
}
