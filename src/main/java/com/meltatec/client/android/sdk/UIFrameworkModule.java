/*
 * Ties each supported UI framework constant to a fully qualified class name string, which getPath
 * returns unchanged; nothing here loads or checks that class.
 */
package com.meltatec.client.android.sdk;

public enum UIFrameworkModule {

    JetpackCompose("com.meltatec.client.android.sdk.uiFrameworks.jetpackcompose.JetpackComposeFeature"),
    Flutter("com.meltatec.client.android.sdk.uiFrameworks.flutter.FlutterFeature");

    private final String path;

    private UIFrameworkModule(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

}
