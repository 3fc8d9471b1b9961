package unnamed;

/** Options of the PackageDetection device-state check. */
public class PackageDetectionOptions extends DetectionOptions {
}
