/*
 * Turns AndroidX lifecycle events into two callbacks: ON_RESUME calls onAppResumed, ON_PAUSE calls
 * onAppPaused, and every other event is ignored.
 */
package com.zallador.talsec_security.security;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleObserver implements LifecycleEventObserver {

    /**
     * The listener is not checked for null, so a null listener throws NullPointerException on the
     * first pause or resume event.
     */
    public final PauseResumeCallbacks listener;

    public LifecycleObserver(PauseResumeCallbacks listener){
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                listener.onAppResumed();
                break;
            case ON_PAUSE:
                listener.onAppPaused();
                break;
            case ON_START:
            case ON_STOP:
            case ON_DESTROY:
            case ON_CREATE:
            case ON_ANY:
            default:
                break;
        }
    }

    public interface PauseResumeCallbacks {
        void onAppPaused();

        void onAppResumed();
    }
}
