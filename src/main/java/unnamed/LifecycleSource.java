package unnamed;

/** The lifecycle owner as the Java callers name it; it is androidx's LifecycleOwner. */
public interface LifecycleSource extends androidx.lifecycle.LifecycleOwner {
}
