package unnamed;

/**
 * The app-integrity analysis' verdict on the installed app.
 */
public enum IntegrityVerdict {
    MALICIOUS,
    UNKNOWN
}
