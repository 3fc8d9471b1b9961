// Stands in for media3's DASH Period: its id, start and adaptation sets.
package unnamed;

import java.util.List;

public final class Period {
    public final String id;
    public final long startUs;
    public final List<AdaptationSet> adaptationSets;
    public final List<?> eventStreams;

    public Period(String id, long startUs, List<AdaptationSet> adaptationSets, List<?> eventStreams) {
        this.id = id;
        this.startUs = startUs;
        this.adaptationSets = adaptationSets;
        this.eventStreams = eventStreams;
    }
}
