package unnamed;

/**
 * Subsystem names for AGLogs.
 */
public final class LogTags {
    public static final String DEFAULT = "didm_auth";

    private LogTags() {
    }
}
