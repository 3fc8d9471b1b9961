package unnamed;

/** Configuration of SecurityEventReceiver: its callback on process resume. */
public final class ReceiverConfig {
    private ReceiverConfig() {
    }

    public interface Callback {
        void onResumed();
    }

    /** Where a security module's status comes from (handed to FatalErrorHandler). */
    public interface StatusProvider {
    }
}
