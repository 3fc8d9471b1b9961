package unnamed;

/** Options of the PathsDetection device-state check. */
public class PathsDetectionOptions extends DetectionOptions {
}
