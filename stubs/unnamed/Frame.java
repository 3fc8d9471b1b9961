// Stands in for ML Kit's frame, the image a source hands on; nothing of it is read here.
package unnamed;

public class Frame {
}
