package com.zallador.talsec_security.security;

import androidx.lifecycle.d;
import androidx.lifecycle.f;

import unnamed.LifecycleSource;

/**
 * Forwards only resume and pause events to the listener; every other lifecycle event is ignored.
 */
public class LifecycleObserver implements f {

    /**
     * Must be non-null, since both forwarded events call it without a check.
     */
    public final PauseResumeCallbacks listener;

    public LifecycleObserver(PauseResumeCallbacks listener){
        this.listener = listener;
    }

    @Override
    public void g(LifecycleSource source, d.a event) {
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

    /** The callbacks as SecurityEventReceiver names them: a() on pause, b() on resume. */
    public interface a extends PauseResumeCallbacks {
        void a();

        void b();

        @Override
        default void onAppPaused() {
            a();
        }

        @Override
        default void onAppResumed() {
            b();
        }
    }
}
