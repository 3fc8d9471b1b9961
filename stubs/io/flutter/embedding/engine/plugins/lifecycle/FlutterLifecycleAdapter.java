// Stand-in for Flutter's io.flutter.embedding.engine.plugins.lifecycle.FlutterLifecycleAdapter.
package io.flutter.embedding.engine.plugins.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class FlutterLifecycleAdapter {
    public static Lifecycle getActivityLifecycle(ActivityPluginBinding binding) {
        return binding.getActivity() instanceof LifecycleOwner
                ? ((LifecycleOwner) binding.getActivity()).getLifecycle() : null;
    }
}
