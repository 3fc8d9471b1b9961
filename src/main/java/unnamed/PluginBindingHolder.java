package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Keeps the engine binding the Dynatrace plugin was attached with, for its call handler.
 */
public final class PluginBindingHolder {
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginBindingHolder(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public Context getApplicationContext() {
        return binding.getApplicationContext();
    }
}
