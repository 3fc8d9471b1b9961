// Stands in for media3's DASH AdaptationSet: a group of interchangeable representations.
package unnamed;

import java.util.List;

public final class AdaptationSet {
    public final long id;
    public final int type;
    public final List<Representation> representations;
    public final List<?> descriptors;
    public final List<?> essentialProperties;
    public final List<?> supplementalProperties;

    public AdaptationSet(long id, int type, List<Representation> representations, List<?> descriptors,
            List<?> essentialProperties, List<?> supplementalProperties) {
        this.id = id;
        this.type = type;
        // Lists are kept as passed; media3 wraps each in an unmodifiable view.
        this.representations = representations;
        this.descriptors = descriptors;
        this.essentialProperties = essentialProperties;
        this.supplementalProperties = supplementalProperties;
    }
}
