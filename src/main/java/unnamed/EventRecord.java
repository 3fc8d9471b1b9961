package unnamed;

/**
 * One event as sent: its type, time, details, id and the installation it comes from.
 */
public class EventRecord {
    private final EventType type;
    private final long timestamp;
    private final BaseState details;
    private final String id;
    private final String installationId;

    public EventRecord(EventType type, long timestamp, BaseState details, String id, String installationId) {
        this.type = type;
        this.timestamp = timestamp;
        this.details = details;
        this.id = id;
        this.installationId = installationId;
    }
}
