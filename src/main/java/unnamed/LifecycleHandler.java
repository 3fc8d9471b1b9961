package unnamed;

/** The handler LifecycleTracker hands its callback registry; the tree calls nothing on it. */
public class LifecycleHandler {
}
