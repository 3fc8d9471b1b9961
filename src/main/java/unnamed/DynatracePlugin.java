/*
 * Flutter plugin that, on attach, opens a method channel on the engine's messenger and sends its
 * calls to a handler built around the binding. On detach it removes that handler.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

public class DynatracePlugin implements FlutterPlugin {
    /**
     * Held per plugin instance, so each engine keeps its own channel.
     */
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "dynatrace_flutter_plugin/dynatrace");
        channel.setMethodCallHandler(new DynatraceCallHandler(new PluginBindingHolder(binding)));
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Guards against a detach with no earlier attach, when channel is still null.
        if (channel != null) {
            channel.setMethodCallHandler(null);
        }
    }
}
