/*
 * Answers the Flutter method channel named by CHANNEL. register binds this handler to the
 * messenger and must come first; unregister detaches it and forgets the channel. The only method
 * handled, "start", needs a context from ActivityTracker and passes it to NativeChecks.report.
 */
package unnamed;

import android.content.Context;
import com.zallador.talsec_security.security.NativeChecks;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Talsec method channel. "start" runs the security checks; each threat found reaches Dart on the threat
 * channel.
 */
public final class MethodChannelHandler implements MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "talsec/methods";

    private MethodChannel channel;

    public void register(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, CHANNEL);
        channel.setMethodCallHandler(this);
    }

    /**
     * Does nothing when no channel is registered, so it can follow a failed or missing register.
     */
    public void unregister() {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("start".equals(call.method)) {
            Context context = ActivityTracker.INSTANCE.getContext();
            // Without an attached activity the call fails with "NO_ACTIVITY" and no check runs.
            if (context == null) {
                result.error("NO_ACTIVITY", "The plugin is not attached to an activity", null);
                return;
            }
            NativeChecks.report(context);
            // The result carries null; what the checks find does not come back through it.
            result.success(null);
        } else {
            // Any method name but "start" is reported to Dart as not implemented.
            result.notImplemented();
        }
    }
}
