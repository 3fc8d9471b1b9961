// Stand-in for androidx.lifecycle's obfuscated Lifecycle name `d`, as the tree's Talsec code imports it: `d.a`
// is the lifecycle event.
package androidx.lifecycle;

public abstract class d {
    public enum a {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
