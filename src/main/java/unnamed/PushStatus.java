package unnamed;

/**
 * What the device answers to a push alert.
 */
public enum PushStatus {
    ARRIVED,
    SEEN,
    APPROVED
}
