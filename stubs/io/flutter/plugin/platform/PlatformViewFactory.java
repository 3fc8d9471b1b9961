// Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewFactory: makes the view for one view type.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
