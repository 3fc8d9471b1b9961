package unnamed;

/** Options of the SystemPropertiesDetection device-state check. */
public class SystemPropertiesDetectionOptions extends DetectionOptions {
}
