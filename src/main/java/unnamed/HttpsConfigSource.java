package unnamed;

import android.content.Context;

/**
 * The configuration source for an https DSB server (its connection is pinned by
 * HttpConnectionBuilder.connect); one per process.
 */
public class HttpsConfigSource extends HttpConfigSource {
    private static HttpsConfigSource instance;

    private HttpsConfigSource(Context context) {
        super(context);
    }

    public static synchronized HttpsConfigSource getInstance(Context context) {
        if (instance == null) {
            instance = new HttpsConfigSource(context);
        }
        return instance;
    }
}
