/*
 * Opens HTTP connections to endpoints that ServerUrls supplies and hands them back to the caller
 * without reading any response. GET requests for risk rules, CA pins and API resources share
 * openGetConnection. The licensing GET also asks for gzip, and two POST methods write a JSON body
 * before returning. Whenever the connection builder yields null, the method logs through Logger
 * with this instance as owner and throws ApiException. Config text comes from one of two sources,
 * picked on each call by the base URL's scheme, and the machine id is fetched once and cached.
 */
package unnamed;

import com.google.gson.Gson;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class DsbConnector {

    private Context context;
    /**
     * Filled on the first getMachineId call and stays null until then.
     */
    private String machineId;
    private Object owner;
    /**
     * Both config sources are built up front, and fetchConfig picks one of them on every call.
     */
    private HttpsConfigSource httpsSource;
    private HttpConfigSource httpSource;

    public DsbConnector(Context context) {
        // The instance that Logger records as the source of each log entry.
        owner = this;
        this.context = context;
        this.httpsSource = HttpsConfigSource.getInstance(context);
        this.httpSource = new HttpConfigSource(context);
    }

    /**
     * This is rechecked on each fetchConfig call, so a base URL that changes between calls
     * switches the config source.
     */
    private boolean isHttpUrl() {
        return ServerUrls.getRawBaseUrl().startsWith("http://");
    }

    /**
     * DeviceIdManager is asked only while the cache is null, so a null device id is requested
     * again on the next call.
     */
    private String getMachineId() {
        if (machineId == null)
            machineId = DeviceIdManager.getInstance(context).getDeviceId();
        return machineId;
    }

    /**
     * Shared by the machine, config and API connection methods. A null from the builder is logged
     * with the caller name CallerInspector reports at depth 2 and turned into ApiException, so
     * callers never receive null.
     */
    private HttpURLConnection openGetConnection(URL url) throws ApiException, AuthenticationException {
        HttpURLConnection conn = new HttpConnectionBuilder(url, context)
                .setAccept("application/json")
                .setRequestMethod("GET")
                .connect();

        if (conn == null) {
            String message = "DSB Server error: ";
            Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), message, true);
            throw new ApiException(message);
        }
        return conn;
    }

    public HttpURLConnection openLicensingConnection(String siteKey) throws ApiException, MalformedURLException {
        // The site key is appended to the license URL as it is, with no encoding, ahead of the
        // fixed query suffix.
        URL url = new URL(ServerUrls.getLicenseUrl() + siteKey + "?v=DSB_SDK_V6.1.1");

        HttpURLConnection conn = new HttpConnectionBuilder(url, context)
                .setAccept("application/json")
                .setContentType("application/json")
                .setRequestMethod("GET")
                .getConnection();
        if (conn == null) {
            String message = "DSB Server error: ";
            Logger.getInstance().log(owner, "DSB", "LICENSING", CallerInspector.getCallerMethodName(2), message, true);
            throw new ApiException(message);
        }
        // Set only after the null check, since it needs a connection object; the response body may
        // then arrive gzip-encoded.
        conn.setRequestProperty("Accept-Encoding", "gzip");
        return conn;
    }

    /**
     * Returns the chosen source's text unchanged, and exceptions from load pass straight through.
     */
    public String fetchConfig(String siteKey) throws ApiException, AuthenticationException, ConfigLoadException {
        String result;
        if (isHttpUrl()) {
            result = httpSource.load(siteKey);
        } else {
            result = httpsSource.load(siteKey);
        }
        return result;
    }

    public HttpURLConnection openMachineConnection(String siteKey) throws ApiException, AuthenticationException, MalformedURLException {
        // String.format fills the site key into the risk-rules URL template, and
        // appendQueryParameter then encodes version and machine id; for example, a machine id of
        // "a b" becomes machineID=a%20b.
        Uri builder = Uri.parse(String.format(ServerUrls.getRiskRulesUrl(), siteKey))
                .buildUpon()
                .appendQueryParameter("version", "6.1.1")
                .appendQueryParameter("machineID", getMachineId())
                .build();
        URL url = new URL(builder.toString());
        return openGetConnection(url);
    }

    public HttpURLConnection postPayload(DeviceInfo2 devInfo) throws IOException, ApiException {
        URL url = new URL(ServerUrls.getDeviceIdUrl());
        HttpURLConnection conn = new HttpConnectionBuilder(url, context)
                .setRequestMethod("POST")
                .setContentType("application/json")
                .setAccept("application/json")
                .getConnection();

        if (conn == null) {
            String message = "DSB Server error: ";
            Logger.getInstance().log(owner, "DSB", "DEVICE_ID", CallerInspector.getCallerMethodName(2), message, true);
            throw new ApiException(message);
        }

        // Must be set before the output stream is requested, because HttpURLConnection refuses to
        // give output on a connection without doOutput.
        conn.setDoOutput(true);

        OutputStream urlOutput = CallTrace.getOutputStream(conn);

        OutputStreamWriter writer = new OutputStreamWriter(urlOutput, "UTF-8");

        try {
            // Gson writes the non-null fields of devInfo as JSON. The writer is closed here on
            // success so that the body is complete before the caller reads the response.
            writer.write(new Gson().toJson(devInfo));
            writer.flush();
            writer.close();
        } catch (IOException e) {
            // On a write failure the writer is closed quietly, the connection is dropped and the
            // original IOException is rethrown, so no half-written request is returned.
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            conn.disconnect();
            throw e;
        }

        return conn;
    }

    public HttpURLConnection openConfigConnection(String siteKey) throws ApiException, AuthenticationException, MalformedURLException {
        // Same query building as openMachineConnection, but on the CA pins URL template.
        Uri builder = Uri.parse(String.format(ServerUrls.getCaPinsUrl(), siteKey))
                .buildUpon()
                .appendQueryParameter("version", "6.1.1")
                .appendQueryParameter("machineID", getMachineId())
                .build();
        URL url = new URL(builder.toString());
        return openGetConnection(url);
    }

    public HttpURLConnection openApiConnection(String apiKey, String version, String resource) throws ApiException, AuthenticationException, MalformedURLException {

        // Here the resource is a complete URL supplied by the caller; version, client=api and the
        // API key are appended to it as encoded query parameters.
        Uri builder = Uri.parse(resource)
                .buildUpon()
                .appendQueryParameter("version", version)
                .appendQueryParameter("client", "api")
                .appendQueryParameter("apikey", apiKey)
                .build();
        URL url = new URL(builder.toString());
        return openGetConnection(url);
    }

    public HttpURLConnection postListVersion(String apiKey, String listName, String listFormatVersion, String listVersion, String endpoint) throws ApiException, AuthenticationException, IOException {
        JSONObject jsonObj = new JSONObject();
        // A JSONException is only logged, so the request still goes out with whatever keys were
        // set before the failure.
        try {
            jsonObj.put("client", "api");
            jsonObj.put("listName", listName);
            jsonObj.put("apiKey", apiKey);
            jsonObj.put("listFormatVersion", listFormatVersion);
            jsonObj.put("listVersion", listVersion);
        } catch (JSONException e) {
            Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), "Internal procesing error:" + e.getMessage(), true);
        }
        String payload = jsonObj.toString();
        URL url = new URL(String.format(endpoint));
        HttpURLConnection conn = new HttpConnectionBuilder(url, context)
                .setRequestMethod("POST")
                .setContentType("application/json")
                .connect();

        if (conn == null) {
            String message = "DSB Server error: ";
            Logger.getInstance().log(owner, "DSB", "LICENSING", CallerInspector.getCallerMethodName(2), message, true);
            throw new ApiException(message);
        }

        // Same ordering need as in postPayload: output must be enabled before the stream is taken.
        conn.setDoOutput(true);

        OutputStream urlOutput = CallTrace.getOutputStream(conn);

        OutputStreamWriter writer = new OutputStreamWriter(urlOutput, "UTF-8");

        writer.write(payload);
        writer.flush();
        writer.close();

        return conn;
    }
}
