// Stand-in for androidx.lifecycle.DefaultLifecycleObserver. The tree overrides its callbacks with the owner
// typed either as LifecycleOwner or as unnamed.LifecycleSource; both sets exist and both are dispatched.
package androidx.lifecycle;

import unnamed.LifecycleSource;

public interface DefaultLifecycleObserver extends LifecycleObserver {
    default void onCreate(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void onResume(LifecycleOwner owner) {
    }

    default void onPause(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }

    default void onCreate(LifecycleSource owner) {
    }

    default void onStart(LifecycleSource owner) {
    }

    default void onResume(LifecycleSource owner) {
    }

    default void onPause(LifecycleSource owner) {
    }

    default void onStop(LifecycleSource owner) {
    }

    default void onDestroy(LifecycleSource owner) {
    }
}
