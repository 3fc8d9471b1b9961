/*
 * Collects headers in insertion order and builds a POST HttpURLConnection to one URL, with
 * 30-second connect and read timeouts. The connection is instrumented through Firebase Performance
 * and registered with CallTrace before it is configured. build only sets up the connection; the
 * caller writes the body and reads the response.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A POST connection to a URL with the given headers (the SDK's HTTP clients; DsbConnector has its
 * own HttpConnectionBuilder).
 */
public class HeaderConnectionBuilder {
    private static final int TIMEOUT_MILLIS = 30000;
    private final URL url;
    /**
     * A later addHeader with the same name replaces the earlier value but keeps the header's
     * original position.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    public HeaderConnectionBuilder(URL url) {
        this.url = url;
    }

    public HeaderConnectionBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpURLConnection build() throws IOException {
        // The instrumented connection is cast back to HttpURLConnection, which works only for http
        // and https URLs.
        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        CallTrace.trackConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod(HttpMethod.POST.name());
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
