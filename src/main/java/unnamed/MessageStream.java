package unnamed;

import android.util.Log;

import io.flutter.plugin.common.EventChannel;

/**
 * The stream behind the "bc_push_message" event channel: each message sent goes to the Dart listener.
 * A message sent while nobody listens is dropped.
 */
public class MessageStream implements EventChannel.StreamHandler {
    private EventChannel.EventSink eventSink;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }

    public void send(String message) {
        EventChannel.EventSink sink = eventSink;
        if (sink == null) {
            Log.w("MessageStream", "message dropped, no listener");
            return;
        }
        sink.success(message);
    }
}
