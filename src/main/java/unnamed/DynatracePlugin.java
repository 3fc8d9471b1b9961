package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

public class DynatracePlugin implements FlutterPlugin {
    /**
     * Static, so each attach replaces the channel shared by every plugin instance.
     */
    private static MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "dynatrace_flutter_plugin/dynatrace");
        channel.setMethodCallHandler(new DynatraceCallHandler(new PluginBindingHolder(binding)));
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Detach only clears the handler. The field keeps the last channel.
        if (channel != null) {
            channel.setMethodCallHandler(null);
        }
    }
}
