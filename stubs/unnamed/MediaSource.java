// Stands in for media3's MediaSource, of which only MediaPeriodId (a period's identifier) is used.
package unnamed;

public interface MediaSource {
    final class MediaPeriodId {
    }
}
