package unnamed;

/** Configuration of SecurityEventReceiver: its callback on process resume. */
public final class ReceiverConfig {
    private ReceiverConfig() {
    }

    public interface Callback {
        void onResumed();
    }
}
