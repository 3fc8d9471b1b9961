/*
 * Forwards Android broadcasts to a Flutter EventChannel named "talsec/events". register attaches
 * this handler to the channel. While Dart listens, a BroadcastReceiver registered at runtime
 * passes each non-null ACTION_STATE string extra from the matching intent action to the event
 * sink. onCancel unregisters that receiver, and unregister cancels and then detaches the channel.
 * register must run first, because onListen and onCancel use the context it stores.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

/**
 * The Talsec event channel: sends Dart the app state the plugin broadcasts (ACTION_STATE, "BG" when the
 * activity pauses) while Dart listens.
 */
public final class EventChannelHandler implements EventChannel.StreamHandler {
    public static final String CHANNEL = "talsec/events";
    static final String STATE_ACTION = "com.google.NotificationService";
    static final String STATE_EXTRA = "ACTION_STATE";

    private EventChannel channel;
    private Context context;
    private BroadcastReceiver receiver;

    public void register(BinaryMessenger messenger, Context context) {
        this.context = context;
        channel = new EventChannel(messenger, CHANNEL);
        channel.setStreamHandler(this);
    }

    public void unregister() {
        onCancel(null);
        if (channel != null) {
            channel.setStreamHandler(null);
            channel = null;
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Drops any receiver left over from an earlier listen, so a second onListen does not
        // register two receivers on the same context.
        onCancel(null);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String state = intent.getStringExtra(STATE_EXTRA);
                if (state != null) {
                    events.success(state);
                }
            }
        };
        IntentFilter filter = new IntentFilter(STATE_ACTION);
        // From Android 13 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onCancel(Object arguments) {
        // The null check means cancelling with no receiver registered, as unregister and onListen
        // may do, does nothing.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
