/*
 * Callback interface with a single method that receives a TelemetryEvent.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(TelemetryEvent event);
}
