// Stand-in for the App Center Crashes SDK's managed-stack parser: a .NET exception that reaches Java
// carries the managed exception's text (with its "at ..." frames) as the message of the throwable or
// of one of its causes.
package unnamed;

public final class ManagedStackParser {
    private ManagedStackParser() {
    }

    /** Returns the first message in the cause chain that holds managed frames, or null. */
    public static String parse(Throwable exception) {
        for (Throwable t = exception; t != null; t = t.getCause() == t ? null : t.getCause()) {
            String message = t.getMessage();
            if (message == null) {
                continue;
            }
            for (String line : message.split("\n")) {
                if (line.trim().startsWith("at ")) {
                    return message;
                }
            }
        }
        return null;
    }
}
