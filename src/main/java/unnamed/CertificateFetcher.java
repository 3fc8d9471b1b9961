/*
 * Connects to an https URL with 30-second connect and read timeouts, returns the certificates the
 * server presented, and always disconnects afterwards.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/**
 * Opens an https connection to a URL and returns the certificate chain the server presents.
 */
public class CertificateFetcher {
    private final Context context;

    public CertificateFetcher(Context context) {
        this.context = context;
    }

    /**
     * The cast throws ClassCastException for a plain http URL, and the returned list is fixed-size
     * because Arrays.asList wraps the array.
     */
    public List<Certificate> fetch(String url, boolean followRedirects) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try {
            connection.connect();
            return Arrays.asList(connection.getServerCertificates());
        } finally {
            connection.disconnect();
        }
    }
}
