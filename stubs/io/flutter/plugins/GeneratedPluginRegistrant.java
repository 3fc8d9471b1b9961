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
            flutterEngine.getPlugins().add(new unnamed.NfcPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin bc_sdk_metro_plugin, unnamed.NfcPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new unnamed.ScannerPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin bc_qr_plugin, unnamed.ScannerPlugin", e);
        }
    }
}
