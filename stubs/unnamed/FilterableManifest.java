// Stands in for media3's FilterableManifest: a manifest copied down to the given tracks.
package unnamed;

import java.util.List;

public interface FilterableManifest<T> {
    T applyAdjustments(List<TrackReference> trackReferences);
}
