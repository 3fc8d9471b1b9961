// Stand-in for the io.flutter.plugins.GeneratedPluginRegistrant that Flutter's tool generates: it adds every
// plugin of the app to the engine.
package io.flutter.plugins;

import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

@Keep
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        // PLUGINS
        try {
            flutterEngine.getPlugins().add(new com.zallador.talsec.TalsecPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin talsec, com.zallador.talsec.TalsecPlugin", e);
        }
    }
}
