/*
 * Sends one JSON request over HTTP or HTTPS and returns the status code and response body as a
 * DataResponse. The connection is opened, wrapped by FirebasePerfUrlConnection.instrument and
 * registered with CallTrace, which then performs the output-stream, response-code and input-stream
 * calls. The order is fixed: headers are set, the body is written if present, the status is read,
 * and then the body is read before the connection is disconnected.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.selrelix.selrelix_sdk.data.remote.legacy.api.DataResponse;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class ConnectionManager {

    public final ConnectionHelper ioHelper;

    public ConnectionManager(String userAgent, ConnectionHelper ioHelper) {
        this.ioHelper = ioHelper;
    }

    public final DataResponse sendRequest(String urlAsString, String jsonMessage, HttpMethod method, String serverResponseType) throws IOException {
        HttpURLConnection httpUrlConnection = null;
        InputStream serverDataInputStream;
        BufferedInputStream bufferedInputStream;

        try {
            URL url = new URL(urlAsString);
            // Both branches run the same steps; they differ only in the cast, so an https URL must
            // yield an HttpsURLConnection.
            if (url.getProtocol().equals("https")) {
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                CallTrace.trackConnection(urlConnection);
                httpUrlConnection = (HttpsURLConnection) urlConnection;
            } else {
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                CallTrace.trackConnection(urlConnection);
                httpUrlConnection = (HttpURLConnection) urlConnection;
            }
        } catch (Exception e) {
            // Any failure here, such as a malformed URL or a failed cast, is logged and rethrown
            // as an IOException that keeps the cause.
            Log.e("ConnectionManager", "URL connection error:" + e.getMessage(), e);
            throw new IOException("URL connection error:" + e.getMessage(), e);
        }

        httpUrlConnection.setDoOutput(true);
        httpUrlConnection.setRequestMethod(method.name());
        // The connect timeout is 7000 milliseconds.
        httpUrlConnection.setConnectTimeout(7000);


        httpUrlConnection.setRequestProperty("Content-Type", "application/json");
        httpUrlConnection.setRequestProperty("Accept", "application/json");
        httpUrlConnection.setRequestProperty("user-agent", "DetectID");

        // TextUtils.isEmpty treats both null and "" as empty. A non-empty value replaces the
        // application/json Accept header set above.
        if (!TextUtils.isEmpty(serverResponseType)) {
            httpUrlConnection.setRequestProperty("Accept", serverResponseType);
        }

        // write json to request
        if (jsonMessage != null) {
            // The body is encoded as UTF-8, and the writer is closed in the finally block even
            // when the write fails.
            OutputStream os = CallTrace.getOutputStream(httpUrlConnection);
            OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8");
            try {
                osw.write(jsonMessage);
                osw.flush();
            } finally {
                osw.close();
            }
        }

        // The status is read before the body. When the request has no body, this call is what
        // sends the request.
        int responseCode = CallTrace.getResponseCode(httpUrlConnection);

        String responseMessage = "";

        BufferedReader br = null;
        // Each line gets a "\n" appended, including the last, so "a\r\nb" becomes "a\nb\n". The
        // reader decodes with the platform default charset.
        try {
            serverDataInputStream = CallTrace.getInputStream(httpUrlConnection);
            bufferedInputStream = new BufferedInputStream(serverDataInputStream);

            br = new BufferedReader(new InputStreamReader(bufferedInputStream));
            StringBuilder inputStringBuilder = new StringBuilder();
            String line = br.readLine();
            while (line != null) {
                inputStringBuilder.append(line).append("\n");
                line = br.readLine();
            }
            responseMessage = inputStringBuilder.toString();
        } catch (FileNotFoundException fne) {
            // No readable body; the response message stays empty.
        } finally {
            // The reader is closed before disconnect so that the stream is finished before the
            // connection is released.
            if (br != null) {
                br.close();
            }
            httpUrlConnection.disconnect();
        }

        DataResponse response = new DataResponse(responseCode, responseMessage);

        return response;
    }

}
