// Stand-in for Flutter's io.flutter.embedding.engine.plugins.PluginRegistry (the engine's plugins): attaches
// each added plugin to the engine and, when an activity attaches, each ActivityAware plugin to the activity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener;
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;
import io.flutter.plugin.platform.PlatformViewsController;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private Binding activityBinding;

    public PluginRegistry(Context applicationContext, BinaryMessenger messenger) {
        binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger);
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.containsKey(pluginClass);
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    public void removeAll() {
        detachFromActivity();
        for (FlutterPlugin plugin : plugins.values()) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }

    /**
     * A binding that is already present is replaced without onDetachedFromActivity being called,
     * unlike Flutter's registry, which detaches the previous activity before it attaches the new
     * one.
     */
    public void attachToActivity(Activity activity) {
        activityBinding = new Binding(activity);
        ((PlatformViewsController) binding.getPlatformViewRegistry()).attach(activity);
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
        ((PlatformViewsController) binding.getPlatformViewRegistry()).attach(null);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        if (activityBinding != null) {
            for (ActivityResultListener listener : new ArrayList<>(activityBinding.resultListeners)) {
                handled |= listener.onActivityResult(requestCode, resultCode, data);
            }
        }
        return handled;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        if (activityBinding != null) {
            for (RequestPermissionsResultListener listener : new ArrayList<>(activityBinding.permissionListeners)) {
                handled |= listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        return handled;
    }

    /**
     * This binding keeps only activity-result and permission-result listeners; Flutter's binding
     * also takes new-intent, user-leave-hint, save-state and window-focus listeners and exposes
     * the activity's lifecycle.
     */
    private static final class Binding implements ActivityPluginBinding {
        private final Activity activity;
        private final List<ActivityResultListener> resultListeners = new ArrayList<>();
        private final List<RequestPermissionsResultListener> permissionListeners = new ArrayList<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(ActivityResultListener listener) {
            resultListeners.remove(listener);
        }

        @Override
        public void addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
        }

        @Override
        public void removeRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.remove(listener);
        }
    }
}
