// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger: an in-process messenger that
// carries plain values (null, numbers, strings, lists, maps, byte arrays) instead of encoded byte buffers.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Android to Dart. */
    void send(String channel, Object message, BinaryReply callback);

    /** Android's handler for what Dart sends on the channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        /** A method reply or an event is an envelope, as Flutter's method codec makes it:
         *  [value] for success, [code, message, details] for an error, null for not implemented. */
        void reply(Object reply);
    }
}
