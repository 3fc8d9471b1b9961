package unnamed;

/**
 * An event handed to EventListener2.
 */
public class TelemetryEvent {
}
