/*
 * Configures and opens one HTTP or HTTPS connection to a fixed URL, instrumented through Firebase
 * Performance and with caching turned off. Setters record content type, Accept and request method,
 * and buildConnection opens the connection once, keeps it in a field and applies timeouts,
 * redirect policy, headers and method on every call. connect adds a certificate-pinning step for
 * HTTPS URLs, comparing pins extracted from the server's certificates with those held in PinStore.
 * Failures to open or configure are logged rather than thrown, so callers can receive null.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnectionBuilder {

    private String accept;
    private String contentType;

    private Context context;

    /**
     * Created lazily by openConnection and reused afterwards; a later build reconfigures this same
     * object instead of opening a new one.
     */
    private HttpURLConnection connection;
    private URL url;
    private Object owner = this;
    /**
     * Used for both the connect and the read timeout, so each phase may take up to 30 seconds.
     */
    private int timeoutMillis = 30000;
    private String requestMethod = "GET";
    /**
     * No setter changes these two flags, so connections use the default proxy selection and never
     * follow redirects automatically.
     */
    private Boolean useProxy = Boolean.valueOf(true);
    private Boolean followRedirects = Boolean.valueOf(false);

    public HttpConnectionBuilder(URL url, Context context) {
        this.context = context;
        this.url = url;
    }

    public HttpConnectionBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public HttpConnectionBuilder setAccept(String accept) {
        this.accept = accept;
        return this;
    }

    public HttpConnectionBuilder setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    /**
     * Builds the connection directly, without the pinning step that connect performs.
     */
    public HttpURLConnection getConnection() {
        return buildConnection();
    }

    private HttpURLConnection buildConnection() {
        // If opening failed the field stays null, so no settings are applied and null is returned.
        if (openConnection() != null) {
            try {
                this.connection.setConnectTimeout(this.timeoutMillis);
                this.connection.setReadTimeout(this.timeoutMillis);
                this.connection.setInstanceFollowRedirects(this.followRedirects.booleanValue());
                if (this.contentType != null) {
                    this.connection.setRequestProperty("Content-Type", this.contentType);
                }
                if (this.accept != null) {
                    this.connection.setRequestProperty("Accept", this.accept);
                }
                this.connection.setRequestMethod(this.requestMethod);
            } catch (ProtocolException e) {
                Logger.getInstance().log(this.owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), "Request method error:" + e.getMessage(), true);
            }
        }
        return this.connection;
    }

    private HttpURLConnection openConnection() {
        if (this.connection == null) {
            try {
                // The scheme is read before opening to choose the cast below; the proxy flag picks
                // between the system proxy selection and Proxy.NO_PROXY, and either way the
                // connection is wrapped by FirebasePerfUrlConnection.instrument.
                boolean equalsIgnoreCase = this.url.getProtocol().equalsIgnoreCase("https");
                URLConnection urlConnection = (URLConnection) (this.useProxy.booleanValue() ? FirebasePerfUrlConnection.instrument(this.url.openConnection()) : FirebasePerfUrlConnection.instrument(this.url.openConnection(Proxy.NO_PROXY)));
                ConnectionHooks.onOpened(urlConnection);
                this.connection = equalsIgnoreCase ? (HttpsURLConnection) urlConnection : (HttpURLConnection) urlConnection;
                // Turning off both the instance and the default cache flags keeps responses from
                // being served from a cache.
                this.connection.setUseCaches(false);
                this.connection.setDefaultUseCaches(false);
            } catch (IOException e) {
                Logger.getInstance().log(this.owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), "DSB Server error: ConnectException - The connection cannot be established to a remote host on a specific port.", true);
            }
        }
        return this.connection;
    }

    // HTTPS connections are only built once certificate pinning has been verified.
    public HttpURLConnection connect() throws AuthenticationException {
        // For a plain HTTP URL the left operand is true and the right false, so pinning is
        // skipped; for HTTPS, verifyPinning either returns true, which makes the condition false,
        // or throws, so the build runs only after a match.
        boolean equalsIgnoreCase = this.url.getProtocol().equalsIgnoreCase("https");
        if ((!equalsIgnoreCase || !verifyPinning()) && equalsIgnoreCase) {
            return null;
        }
        return buildConnection();
    }

    private boolean verifyPinning() throws AuthenticationException {
        List<String> serverPins = new ArrayList<>();
        List<String> configuredPins = new ArrayList<>();
        CertificatePinning certificatePinning = new CertificatePinning();
        // A failure while fetching certificates or reading stored pins is logged, and any list not
        // yet assigned stays empty, so the match below then decides on empty input.
        try {
            serverPins = certificatePinning.extractPins(new CertificateFetcher(this.context).fetch(this.url.toString(), false));
            configuredPins = PinStore.getInstance(this.context).getPins();
        } catch (Exception e) {
            Logger.getInstance().log(this.owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), "Connection error:" + e.getMessage(), true);
        }
        // A mismatch is logged with the URL and turned into an AuthenticationException, so this
        // method returns true or throws and never returns false.
        if (certificatePinning.matches(serverPins, configuredPins)) {
            return true;
        }
        Logger.getInstance().log(this.owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "Invalid Certificate Pinning URL = " + this.url, true);
        throw new AuthenticationException("Authentication with DSB server failed");
    }

}
