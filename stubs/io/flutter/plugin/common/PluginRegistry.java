// Stand-in for Flutter's io.flutter.plugin.common.PluginRegistry: the result-listener types and the V1 Registrar.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface Registrar {
        Registrar addActivityResultListener(ActivityResultListener listener);

        Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener);
    }

    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
