// Stands in for ML Kit's image source that DelegatingSource wraps: its frame, timestamp and the metadata
// listeners it takes.
package unnamed;

public interface Event {
    void addListener(ImageMetadata.Builder builder);

    long getTimestamp();

    Frame getFrame();
}
