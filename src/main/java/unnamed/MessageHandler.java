/*
 * Forwards every Message this handler receives, together with the dispatcher given at
 * construction, to the static MessageDispatcher.onMessage; the Looper goes straight to the
 * superclass.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

final class MessageHandler extends MainLooperHandler {
    final MessageDispatcher dispatcher;

    MessageHandler(MessageDispatcher messageDispatcher, Looper looper) {
        super(looper);
        this.dispatcher = messageDispatcher;
    }

    @Override
    public final void handleMessage(Message message) {
        MessageDispatcher.onMessage(this.dispatcher, message);
    }
}
