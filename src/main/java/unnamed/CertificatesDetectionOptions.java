package unnamed;

/** Options of the CertificatesDetection device-state check. */
public class CertificatesDetectionOptions extends DetectionOptions {
}
