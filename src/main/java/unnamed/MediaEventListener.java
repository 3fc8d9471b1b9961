/*
 * Defines callbacks for the creation, release and loading of media periods, all with empty
 * defaults so implementers override only what they need. EventDispatcher keeps a list of listener
 * and Handler pairs, and for each event it hands every pair's notification to IntArrays.postOrRun
 * together with that pair's handler. withParameters returns a dispatcher bound to another window
 * index and period id that shares the same listener list, so listeners added or removed through
 * any copy are seen by all. The list is copy-on-write, so each dispatch loop runs over a snapshot
 * taken when the loop starts.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaEventListener {
    default void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Deprecated
    default void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    default void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    default void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    default void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * Receives the exception passed to dispatchLoadError unchanged.
     */
    default void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception exception) {
    }

    default void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int i) {
    }

    class EventDispatcher {
        /**
         * Both values are fixed at construction, and every notification sent from this dispatcher
         * carries this window index and period id.
         */
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final int windowIndex;
        /**
         * Shared by reference among all dispatchers derived through withParameters.
         */
        private final CopyOnWriteArrayList<HandlerListenerHolder> listeners;

        /**
         * A release produces two callbacks in this order: onMediaPeriodReleased, then
         * onUpstreamDiscarded with the same integer the caller passed to dispatchReleased.
         */
        private void notifyReleased(MediaEventListener mediaEventListener, int i) {
            mediaEventListener.onMediaPeriodReleased(this.windowIndex, this.mediaPeriodId);
            mediaEventListener.onUpstreamDiscarded(this.windowIndex, this.mediaPeriodId, i);
        }

        private void notifyLoadCompleted(MediaEventListener mediaEventListener) {
            mediaEventListener.onLoadCompleted(this.windowIndex, this.mediaPeriodId);
        }

        private void notifyLoadStarted(MediaEventListener mediaEventListener) {
            mediaEventListener.onLoadStarted(this.windowIndex, this.mediaPeriodId);
        }

        private void notifyMediaPeriodCreated(MediaEventListener mediaEventListener) {
            mediaEventListener.onMediaPeriodCreated(this.windowIndex, this.mediaPeriodId);
        }

        private void notifyLoadError(MediaEventListener mediaEventListener, Exception exception) {
            mediaEventListener.onLoadError(this.windowIndex, this.mediaPeriodId, exception);
        }

        private void notifyLoadCanceled(MediaEventListener mediaEventListener) {
            mediaEventListener.onLoadCanceled(this.windowIndex, this.mediaPeriodId);
        }

        private EventDispatcher(CopyOnWriteArrayList<HandlerListenerHolder> listeners, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * Starts a fresh, empty listener list with window index 0 and a null period id, which
         * listeners receive unless withParameters binds other values.
         */
        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        /**
         * A null handler or listener fails with NullPointerException. The same listener may be
         * added more than once, and each entry is then notified separately.
         */
        public void addListener(Handler handler, MediaEventListener listener) {
            Preconditions.checkNotNull(handler);
            Preconditions.checkNotNull(listener);
            this.listeners.add(new HandlerListenerHolder(handler, listener));
        }

        /**
         * Matches by reference identity and removes every entry for that listener, duplicates
         * included. Removing inside the loop works because the copy-on-write iterator walks a
         * snapshot and never throws ConcurrentModificationException.
         */
        public void removeListener(MediaEventListener listener) {
            for (HandlerListenerHolder handlerListenerHolder : this.listeners) {
                if (handlerListenerHolder.listener == listener) {
                    this.listeners.remove(handlerListenerHolder);
                }
            }
        }

        /**
         * The list is not copied: the new dispatcher and this one register into and dispatch from
         * the same list.
         */
        public EventDispatcher withParameters(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            return new EventDispatcher(this.listeners, windowIndex, mediaPeriodId);
        }

        public void dispatchMediaPeriodCreated() {
            for (HandlerListenerHolder handlerListenerHolder : this.listeners) {
                MediaEventListener listener = handlerListenerHolder.listener;
                // The listener is read into a local before the lambda, so the task notifies the
                // listener this entry held at dispatch time, even if the holder's public field is
                // reassigned afterwards.
                IntArrays.postOrRun(handlerListenerHolder.handler, () -> notifyMediaPeriodCreated(listener));
            }
        }

        public void dispatchLoadStarted() {
            for (HandlerListenerHolder handlerListenerHolder : this.listeners) {
                MediaEventListener listener = handlerListenerHolder.listener;
                IntArrays.postOrRun(handlerListenerHolder.handler, () -> notifyLoadStarted(listener));
            }
        }

        public void dispatchLoadCompleted() {
            for (HandlerListenerHolder handlerListenerHolder : this.listeners) {
                MediaEventListener listener = handlerListenerHolder.listener;
                IntArrays.postOrRun(handlerListenerHolder.handler, () -> notifyLoadCompleted(listener));
            }
        }

        public void dispatchLoadCanceled() {
            for (HandlerListenerHolder handlerListenerHolder : this.listeners) {
                MediaEventListener listener = handlerListenerHolder.listener;
                IntArrays.postOrRun(handlerListenerHolder.handler, () -> notifyLoadCanceled(listener));
            }
        }

        public void dispatchLoadError(Exception exc) {
            for (HandlerListenerHolder handlerListenerHolder : this.listeners) {
                MediaEventListener listener = handlerListenerHolder.listener;
                // The same exception instance is handed to every listener.
                IntArrays.postOrRun(handlerListenerHolder.handler, () -> notifyLoadError(listener, exc));
            }
        }

        public void dispatchReleased(int i) {
            for (HandlerListenerHolder handlerListenerHolder : this.listeners) {
                MediaEventListener listener = handlerListenerHolder.listener;
                IntArrays.postOrRun(handlerListenerHolder.handler, () -> notifyReleased(listener, i));
            }
        }

        /**
         * The fields are public and not final; nothing in this file reassigns them after
         * construction.
         */
        private static final class HandlerListenerHolder {
            public Handler handler;
            public MediaEventListener listener;

            public HandlerListenerHolder(Handler handler, MediaEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}
