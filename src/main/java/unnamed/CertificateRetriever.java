/*
 * Reads a server's certificate chain in up to two connections. The first uses the platform's
 * default trust checks. If its handshake fails and the caller allows it, a second connection uses
 * a trust manager that accepts and records any chain.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Fetches the certificate chain a server presents. The chain is validated by the platform's trust
 * store; when that fails and an unvalidated chain is allowed, the chain is read without trusting
 * it (the connection is only used to read the chain) and isValidated() is false.
 */
public class CertificateRetriever {
    /**
     * Set true when the first connection returns and false as soon as the fallback starts; a call
     * that throws before either step keeps the previous value.
     */
    private boolean validated;

    public CertificateRetriever(Context context) {
    }

    public boolean isValidated() {
        return validated;
    }

    public Certificate[] retrieveCertificates(String urlString, boolean allowUnvalidated) throws MalformedURLException, ConnectionFailedException {
        URL url = new URL(urlString);
        try {
            Certificate[] chain = readChain(url, null);
            validated = true;
            return chain;
        } catch (SSLHandshakeException e) {
            // Only a handshake failure leads to the fallback; other I/O failures and a refused
            // fallback both end in ConnectionFailedException.
            if (!allowUnvalidated) throw new ConnectionFailedException(e.getMessage());
        } catch (IOException e) {
            throw new ConnectionFailedException(e.getMessage());
        }
        validated = false;
        // A one-element array lets the anonymous trust manager store the chain into an effectively
        // final local.
        final X509Certificate[][] presented = new X509Certificate[1][];
        TrustManager recorder = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
                presented[0] = chain;
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source make SSLContext use its defaults; only
            // the trust manager is replaced.
            sslContext.init(null, new TrustManager[]{recorder}, null);
            readChain(url, sslContext);
        } catch (Exception e) {
            // A failure after checkServerTrusted recorded the chain still returns that chain; only
            // a failure before it throws.
            if (presented[0] == null) throw new ConnectionFailedException(e.getMessage());
        }
        return presented[0];
    }

    private Certificate[] readChain(URL url, SSLContext sslContext) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        if (sslContext != null) connection.setSSLSocketFactory(sslContext.getSocketFactory());
        try {
            connection.connect();
            return connection.getServerCertificates();
        } finally {
            connection.disconnect();
        }
    }
}
