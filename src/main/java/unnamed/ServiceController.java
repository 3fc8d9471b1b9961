package unnamed;

/** What SecurityEventReceiver reports to: monitoring started/stopped, the expected command, and messages. */
public interface ServiceController {
    void onStarted();

    void onStopped();

    void onCommand();

    void onMessage(String message);
}
