// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel over the in-process BinaryMessenger.
package io.flutter.plugin.common;

import android.util.Log;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments),
                callback == null ? null : reply -> deliver(reply, callback));
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> {
                    // As Flutter's channel does: a handler that throws answers the call with an "error" reply.
                    Result result = envelope(reply);
                    try {
                        handler.onMethodCall((MethodCall) message, result);
                    } catch (RuntimeException e) {
                        Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                        result.error("error", e.getMessage(), null);
                    }
                });
    }

    static void deliver(Object reply, Result callback) {
        if (reply == null) {
            callback.notImplemented();
            return;
        }
        List<?> envelope = (List<?>) reply;
        if (envelope.size() == 1) {
            callback.success(envelope.get(0));
        } else {
            callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
        }
    }

    static Result envelope(BinaryMessenger.BinaryReply reply) {
        return new Result() {
            @Override
            public void success(Object result) {
                reply.reply(Collections.singletonList(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.reply(Arrays.asList(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
                reply.reply(null);
            }
        };
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
