package unnamed;

import android.os.Message;

/**
 * Receives the messages a MessageHandler takes off its looper.
 */
abstract class MessageDispatcher {
    abstract void dispatch(Message message);

    static void onMessage(MessageDispatcher dispatcher, Message message) {
        dispatcher.dispatch(message);
    }
}
