/*
 * Declares a closeable requester that sends a request by path, method and headers, reports to
 * open, body and progress callbacks, and can be aborted.
 */
package unnamed;

import java.io.Closeable;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;

public interface HttpRequester extends Closeable {
    HttpResponse request(String path, String method, Map<String, String> headers,
                               RequestCallback downloadCallback, ProgressListener progressListener);

    void abort();

    interface RequestCallback {
        void onOpen(URL url, Map<String, String> headers);

        /**
         * Building the body may throw JSONException.
         */
        String getBody() throws JSONException;
    }
}
