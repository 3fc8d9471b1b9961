package unnamed;

import android.content.Intent;
import android.util.Log;

/** Receives the intents that reach the running MainActivity. */
public final class IntentHandler {
    private static final String TAG = "IntentHandler";

    private IntentHandler() {
    }

    public static void handle(Intent intent) {
        Log.d(TAG, "new intent: action=" + intent.getAction() + " data=" + intent.getDataString());
    }
}
