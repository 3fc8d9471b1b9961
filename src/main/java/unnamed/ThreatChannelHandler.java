/*
 * Connects the Talsec security checks to a Flutter event channel. register binds the channel, and
 * onListen starts a SecurityEventReceiver on the tracked activity's context and keeps the Dart
 * sink. onMessage forwards each threat string, or queues it while onPause has set the paused flag,
 * and onResume flushes that queue. onCancel and unregister stop the receiver and drop its
 * lifecycle observer, and onResumed asks NativeChecks to report again.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import com.zallador.talsec_security.security.NativeChecks;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * The Talsec threat channel. While Dart listens, a SecurityEventReceiver takes the threats the security checks
 * report and each goes to Dart as an event; threats reported while the activity is paused wait for its resume.
 * The checks run again whenever the process comes back to the foreground.
 */
public final class ThreatChannelHandler implements EventChannel.StreamHandler, ServiceController, ReceiverConfig.Callback {
    public static final String CHANNEL = "talsec/threats";
    private static final String TAG = "ThreatChannelHandler";

    /**
     * Threats that arrived while paused, kept in arrival order; onResume sends them if a sink
     * exists and clears them either way, so threats queued with no listener are dropped.
     */
    private final List<String> pending = new ArrayList<>();
    private EventChannel channel;
    private EventChannel.EventSink sink;
    private SecurityEventReceiver receiver;
    private boolean paused;

    public void register(BinaryMessenger messenger) {
        channel = new EventChannel(messenger, CHANNEL);
        channel.setStreamHandler(this);
    }

    public void unregister() {
        // Monitoring is stopped first, so no threat reaches a sink after the channel is detached.
        onCancel(null);
        if (channel != null) {
            channel.setStreamHandler(null);
            channel = null;
        }
    }

    public void onResume() {
        paused = false;
        if (sink != null) {
            for (String threat : pending) {
                sink.success(threat);
            }
        }
        pending.clear();
    }

    public void onPause() {
        paused = true;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Without an attached activity there is no context for the receiver, so the stream is
        // refused with an error and no sink is kept.
        Context context = ActivityTracker.INSTANCE.getContext();
        if (context == null) {
            events.error("NO_ACTIVITY", "The plugin is not attached to an activity", null);
            return;
        }
        sink = events;
        // A second listen reuses the running receiver and only replaces the sink.
        if (receiver == null) {
            receiver = new SecurityEventReceiver(context, this, this);
            receiver.startMonitoring(context);
        }
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
        if (receiver != null) {
            receiver.unregisterReceiver(receiver.context);
            receiver.lifecycle.removeObserver(receiver.lifecycleObserver);
            receiver = null;
        }
    }

    @Override
    public void onStarted() {
        Log.d(TAG, "threat monitoring started");
    }

    @Override
    public void onStopped() {
        Log.d(TAG, "threat monitoring stopped");
    }

    @Override
    public void onCommand() {
        Log.d(TAG, "command received");
    }

    @Override
    public void onMessage(String threat) {
        // While paused, threats are held rather than sent; when not paused and no sink exists, the
        // threat is dropped.
        if (paused) {
            pending.add(threat);
        } else if (sink != null) {
            sink.success(threat);
        }
    }

    @Override
    public void onResumed() {
        // Reads the context from the receiver that onListen started.
        NativeChecks.report(receiver.context);
    }
}
