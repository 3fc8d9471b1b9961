package unnamed;

/**
 * The kinds of event the DSB SDK reports to its server.
 */
public enum EventType {
    DAILY_RUN,
    PHARMING,
    REPACKAGED_APP,
    DEVICE_STATUS,
    DETECTED_DEVICE_STATE,
    LOGIN_DATA,
    CERTIFICATE_SPOOFING,
    SUSPICIOUS_CERTIFICATE_APP
}
