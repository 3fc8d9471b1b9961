// Stands in for media3's StreamKey: a track by period, adaptation set and representation index.
package unnamed;

/**
 * Unlike media3's StreamKey, no equals or hashCode: equal indices don't make keys equal.
 */
public final class TrackReference implements Comparable<TrackReference> {
    public final int periodIndex;
    public final int adaptationSetIndex;
    public final int representationIndex;

    public TrackReference(int periodIndex, int adaptationSetIndex, int representationIndex) {
        this.periodIndex = periodIndex;
        this.adaptationSetIndex = adaptationSetIndex;
        this.representationIndex = representationIndex;
    }

    @Override
    public int compareTo(TrackReference o) {
        int result = periodIndex - o.periodIndex;
        if (result == 0) {
            result = adaptationSetIndex - o.adaptationSetIndex;
            if (result == 0) {
                result = representationIndex - o.representationIndex;
            }
        }
        return result;
    }
}
