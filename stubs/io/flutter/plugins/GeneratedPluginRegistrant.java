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
            flutterEngine.getPlugins().add(new unnamed.DetectIdPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin bc_detectid_plugin, unnamed.DetectIdPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new unnamed.DeviceInfoPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin bc_device_plugin, unnamed.DeviceInfoPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new co.com.bancolombia.bc_file_management.BcFileManagementPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin bc_file_management, co.com.bancolombia.bc_file_management.BcFileManagementPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new co.com.bancolombia.bc_push_plugin.PushPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin bc_push_plugin, co.com.bancolombia.bc_push_plugin.PushPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new unnamed.DynatracePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin dynatrace_flutter_plugin, unnamed.DynatracePlugin", e);
        }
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
