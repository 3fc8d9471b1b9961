package unnamed;

import android.util.Log;

/** Traces the handling of an HTTP answer: which call, and when its handling starts and ends. */
final class Tracer {
    private static final String TAG = "Tracer";

    private Tracer() {
    }

    static void beginResponse(Call call, Response response) {
        Log.d(TAG, "response " + call.url() + " successful=" + response.isSuccessful());
    }

    static void endResponse() {
        Log.d(TAG, "response handled");
    }

    static void beginFailure(Call call, Exception e) {
        Log.d(TAG, "failure " + call.url() + ": " + e);
    }

    static void endFailure() {
        Log.d(TAG, "failure handled");
    }
}
