package unnamed;

/** Options a device-state detection is built with; each detection has its own subclass. */
public class DetectionOptions {
}
