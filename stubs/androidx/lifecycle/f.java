// Stand-in for androidx.lifecycle's obfuscated event-observer name `f` (LifecycleEventObserver), whose one
// method `g` receives each event.
package androidx.lifecycle;

import unnamed.LifecycleSource;

public interface f extends LifecycleObserver {
    void g(LifecycleSource source, d.a event);
}
