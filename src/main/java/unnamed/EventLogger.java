package unnamed;

/** The event log a security module is loaded with (ModuleInitializer2 passes none). */
public interface EventLogger {
}
