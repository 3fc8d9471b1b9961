// Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewsController: the engine side of the
// "flutter/platform_views" channel. Dart's "create" {id, viewType, params} makes a view with the registered
// factory (in the attached activity's context, else the application's); "dispose" {id} disposes it.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private final Context applicationContext;
    private Context context;

    public PlatformViewsController(Context applicationContext, BinaryMessenger messenger) {
        this.applicationContext = applicationContext;
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            Map<?, ?> args = (Map<?, ?>) call.arguments;
            int id = ((Number) args.get("id")).intValue();
            if ("create".equals(call.method)) {
                PlatformViewFactory factory = factories.get((String) args.get("viewType"));
                if (factory == null) {
                    result.error("error", "Trying to create a platform view of unregistered type: "
                            + args.get("viewType"), null);
                } else if (views.containsKey(id)) {
                    result.error("error", "Trying to create an already created platform view, view id: " + id, null);
                } else {
                    views.put(id, factory.create(context != null ? context : applicationContext, id,
                            args.get("params")));
                    result.success(id);
                }
            } else if ("dispose".equals(call.method)) {
                PlatformView view = views.remove(id);
                if (view == null) {
                    result.error("error", "Trying to dispose a platform view with unknown id: " + id, null);
                    return;
                }
                View shown = view.getView();
                if (shown.getParent() instanceof ViewGroup) {
                    ((ViewGroup) shown.getParent()).removeView(shown);
                }
                view.dispose();
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    /** The activity the engine is attached to (null when detached): views are made in its context. */
    public void attach(Context activity) {
        context = activity;
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }
}
